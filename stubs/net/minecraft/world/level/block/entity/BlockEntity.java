// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
    /**
     * Stores none of its arguments, unlike vanilla.
     */
    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {}
}
