// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.*;

public interface DynamicOps<T> {
    T createString(String value);
    T createInt(int value);
    T createMap(Map<T, T> entries);
    DataResult<String> getStringValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<T> get(T input, String key);
}
