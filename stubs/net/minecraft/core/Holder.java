// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
    T value();
    /**
     * Holds only a registry name, an id and a value, with no tags or owning registry.
     */
    final class Reference<T> implements Holder<T> {
        private final String registry;
        private final Identifier id;
        private final T value;
        public Reference(String registry, Identifier id, T value) {
            this.registry = registry;
            this.id = id;
            this.value = value;
        }
        public Identifier id() { return id; }
        @Override public T value() { return value; }
        @Override public boolean equals(Object o) { return o instanceof Reference<?> r && registry.equals(r.registry) && id.equals(r.id); }
        @Override public int hashCode() { return id.hashCode(); }
        @Override public String toString() { return "Reference{ResourceKey[minecraft:" + registry + " / " + id + "]=" + value + "}"; }
    }
}
