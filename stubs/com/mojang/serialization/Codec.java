// Stand-in for DataFixerUpper's Codec (stubs/: not the real library).
package com.mojang.serialization;

/** Encodes a value into, and parses it from, any DynamicOps form. */
public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
