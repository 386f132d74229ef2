// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    private NbtOps() {}
    @Override public Tag createString(String value) { return StringTag.valueOf(value); }
    @Override public Tag createInt(int value) { return IntTag.valueOf(value); }
    @Override
    public Tag createMap(Map<Tag, Tag> entries) {
        CompoundTag tag = new CompoundTag();
        entries.forEach((k, v) -> tag.put(((StringTag) k).value(), v));
        return tag;
    }
    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + input);
    }
    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        // Only an IntTag gives a number; Minecraft's NbtOps accepts every numeric tag.
        return input instanceof IntTag i ? DataResult.success(i.value()) : DataResult.error(() -> "Not a number: " + input);
    }
    @Override
    public DataResult<Tag> get(Tag input, String key) {
        if (input instanceof CompoundTag c && c.contains(key)) return DataResult.success(c.get(key));
        return DataResult.error(() -> "No key " + key + " in " + input);
    }
}
