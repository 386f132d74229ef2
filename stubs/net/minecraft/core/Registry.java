// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final String name;
    private final Identifier defaultKey;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    public Registry(String name, Identifier defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }
    /**
     * Registration is never frozen here; Minecraft's registries throw once frozen after startup.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate " + registry.name + " id: " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return new Holder.Reference<>(registry.name, id, register(registry, id, value));
    }
    public Identifier getKey(T value) { return byValue.getOrDefault(value, defaultKey); }
    public T getValue(Identifier id) { return byId.getOrDefault(id, defaultKey == null ? null : byId.get(defaultKey)); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
}
