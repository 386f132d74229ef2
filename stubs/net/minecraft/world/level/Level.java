// Stand-in for Minecraft's Level: block states and block entities by position.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class Level {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    public abstract boolean isClientSide();
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    /**
     * Ignores the flags and sends no updates; it always drops the old block entity and returns
     * true, even when the state is unchanged, where vanilla returns false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock eb) blockEntities.put(pos, eb.newBlockEntity(pos, state));
        return true;
    }
}
