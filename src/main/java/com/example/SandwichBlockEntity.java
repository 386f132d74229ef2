/*
 * Block entity of the sandwich block; it keeps the SandwichContents set after placement and hands
 * it back through a getter.
 */
package com.example;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the contents of the sandwich it was placed from. */
public class SandwichBlockEntity extends BlockEntity {
    /**
     * Null until setContents runs, or after it runs with a stack that has no contents.
     */
    private SandwichContents contents;

    public SandwichBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SANDWICH, pos, state);
    }

    public SandwichContents getContents() {
        return contents;
    }

    public void setContents(SandwichContents contents) {
        this.contents = contents;
    }
}
