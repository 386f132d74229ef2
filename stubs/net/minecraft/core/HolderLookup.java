// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import com.mojang.serialization.*;

public interface HolderLookup {
    interface Provider {
        /**
         * Returns the ops unchanged, with no registry access.
         */
        default <V> DynamicOps<V> createSerializationContext(DynamicOps<V> ops) { return ops; }
    }
}
