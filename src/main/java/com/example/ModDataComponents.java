/*
 * Registers the soup and sandwich data components on class load, each synced to clients through
 * its contents record's stream codec.
 */
package com.example;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public class ModDataComponents {
    public static final DataComponentType<SoupContents> SOUP_CONTENTS = register("soup_contents", SoupContents.STREAM_CODEC);
    public static final DataComponentType<SandwichContents> SANDWICH_CONTENTS = register("sandwich_contents", SandwichContents.STREAM_CODEC);

    /**
     * Registers the type under the mod's namespace and returns it, so each static field holds the
     * registered component.
     */
    private static <T> DataComponentType<T> register(String name, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath(ExampleMod.MOD_ID, name),
                DataComponentType.<T>builder().networkSynchronized(codec).build());
    }

    /** Loads the class, which registers the components. */
    public static void initialize() {}
}
