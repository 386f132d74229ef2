// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import static net.minecraft.network.FriendlyByteBuf.io;

/**
 * VAR_INT here is the fixed four-byte INT, where Minecraft writes a variable-length int of one to
 * five bytes; STRING_UTF8 uses Java's writeUTF with a two-byte length, not Minecraft's
 * var-int-prefixed UTF-8.
 */
public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL =
            StreamCodec.of((b, v) -> io(() -> b.output().writeBoolean(v)), b -> io(() -> b.input().readBoolean()));
    public static final StreamCodec<FriendlyByteBuf, Byte> BYTE =
            StreamCodec.of((b, v) -> io(() -> b.output().writeByte(v)), b -> io(() -> b.input().readByte()));
    public static final StreamCodec<FriendlyByteBuf, Integer> INT =
            StreamCodec.of((b, v) -> io(() -> b.output().writeInt(v)), b -> io(() -> b.input().readInt()));
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = INT;
    public static final StreamCodec<FriendlyByteBuf, Float> FLOAT =
            StreamCodec.of((b, v) -> io(() -> b.output().writeFloat(v)), b -> io(() -> b.input().readFloat()));
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 =
            StreamCodec.of((b, v) -> io(() -> b.output().writeUTF(v)), b -> io(() -> b.input().readUTF()));
    public static final StreamCodec<FriendlyByteBuf, CompoundTag> COMPOUND_TAG =
            StreamCodec.of((b, v) -> io(() -> NbtIo.write(v, b.output())), b -> io(() -> NbtIo.read(b.input())));
    private ByteBufCodecs() {}
    public static <B extends FriendlyByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(
            IntFunction<C> factory, StreamCodec<? super B, V> element) {
        // The size is written as a fixed four-byte int, where Minecraft writes it as a var-int.
        return StreamCodec.of((b, c) -> {
            INT.encode(b, c.size());
            for (V v : c) element.encode(b, v);
        }, b -> {
            int n = INT.decode(b);
            C c = factory.apply(n);
            for (int i = 0; i < n; i++) c.add(element.decode(b));
            return c;
        });
    }
    public static <B extends FriendlyByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(
            IntFunction<? extends M> factory, StreamCodec<? super B, K> key, StreamCodec<? super B, V> value) {
        return StreamCodec.of((b, m) -> {
            INT.encode(b, m.size());
            m.forEach((k, v) -> { key.encode(b, k); value.encode(b, v); });
        }, b -> {
            int n = INT.decode(b);
            M m = factory.apply(n);
            for (int i = 0; i < n; i++) m.put(key.decode(b), value.decode(b));
            return m;
        });
    }
}
