/*
 * Record of a sandwich's ingredients and food values, with the stream codec that the
 * SANDWICH_CONTENTS data component syncs through.
 */
package com.example;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/** A sandwich's ingredients, bottom first, and the food it gives. */
public record SandwichContents(List<ItemStack> ingredients, int nutrition, float saturationValue) {
    /**
     * Writes the fields in declaration order; the optional list codec also accepts empty stacks
     * among the ingredients.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SandwichContents> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_LIST_STREAM_CODEC, SandwichContents::ingredients,
            ByteBufCodecs.VAR_INT, SandwichContents::nutrition,
            ByteBufCodecs.FLOAT, SandwichContents::saturationValue,
            SandwichContents::new);
}
