// Stand-in for Minecraft's HolderLookup (stubs/: not the real game).
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup {
    /** The registries a codec may look ids up in; here the built-in ones, so the ops pass through. */
    interface Provider {
        default <V> DynamicOps<V> createSerializationContext(DynamicOps<V> ops) { return ops; }
    }
}
