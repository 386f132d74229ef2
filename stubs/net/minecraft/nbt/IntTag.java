// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int value) implements Tag {
    /**
     * No cache: each call makes a new tag, where Minecraft reuses small values.
     */
    public static IntTag valueOf(int value) { return new IntTag(value); }
    @Override public byte getId() { return TAG_INT; }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
