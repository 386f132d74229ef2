// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            Identifier.withDefaultNamespace("player"), new EntityType<>(null, 1.8f));
    private final EntityFactory<T> factory;
    private final float height;
    private EntityType(EntityFactory<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }
    public T create(Level level) { return factory.create(this, level); }
    public float getHeight() { return height; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.8f;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * The width is dropped and only the height is kept, whereas Minecraft stores both
         * dimensions.
         */
        public Builder<T> sized(float width, float height) {
            this.height = height;
            return this;
        }
        public EntityType<T> build(String id) { return new EntityType<>(factory, height); }
    }
}
