// Stand-in for DataFixerUpper's DynamicOps (stubs/: not the real library).
package com.mojang.serialization;

import java.util.Map;

/** Builds and reads values of one serialized form. */
public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createMap(Map<T, T> entries);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<T> get(T input, String key);
}
