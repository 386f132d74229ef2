/*
 * Registers the sandwich block and a block entity type of the same id bound to it, both in static
 * fields that run on class load. The block is registered first because the type's valid-block set
 * refers to it.
 */
package com.example;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    public static final SandwichBlock SANDWICH_BLOCK = Registry.register(BuiltInRegistries.BLOCK,
            Identifier.fromNamespaceAndPath(ExampleMod.MOD_ID, "sandwich"), new SandwichBlock(BlockBehaviour.Properties.of()));

    /**
     * One id used in two different registries does not clash.
     */
    public static final BlockEntityType<SandwichBlockEntity> SANDWICH = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(ExampleMod.MOD_ID, "sandwich"), new BlockEntityType<>(SandwichBlockEntity::new, Set.of(SANDWICH_BLOCK)));

    /** Loads the class, which registers the sandwich block and its block entity type. */
    public static void initialize() {}
}
