// Stand-in for Minecraft's NBT Tag (stubs/: not the real game).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_INT = 3;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    /** Writes the payload only, as binary NBT does. */
    void write(DataOutput out) throws IOException;
}
