// Stand-in for Minecraft's ClientLevel: keeps the positions it was asked to draw again.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
    /** Stand-in: each position sendBlockUpdated was called for, in order. */
    public final List<BlockPos> updated = new ArrayList<>();
    @Override public boolean isClientSide() { return true; }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { updated.add(pos); }
}
