/*
 * A block with a block entity; when placed, it copies the placing stack's SANDWICH_CONTENTS
 * component into that entity.
 */
package com.example;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A placed sandwich; its block entity keeps the stack's SandwichContents. */
public class SandwichBlock extends Block implements EntityBlock {
    public SandwichBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SandwichBlockEntity(pos, state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The pattern match skips the copy if the position holds no sandwich entity.
        if (level.getBlockEntity(pos) instanceof SandwichBlockEntity sandwich) {
            // stack.get returns null when the stack has no contents component, and that null is
            // stored as is.
            sandwich.setContents(stack.get(ModDataComponents.SANDWICH_CONTENTS));
        }
    }
}
