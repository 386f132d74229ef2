// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class BlockPos {
    /**
     * Writes three ints, unlike Minecraft, which packs a position into one long.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, BlockPos::getX, ByteBufCodecs.INT, BlockPos::getY, ByteBufCodecs.INT, BlockPos::getZ, BlockPos::new);
    private final int x;
    private final int y;
    private final int z;
    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    @Override public boolean equals(Object o) { return o instanceof BlockPos p && x == p.x && y == p.y && z == p.z; }
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
