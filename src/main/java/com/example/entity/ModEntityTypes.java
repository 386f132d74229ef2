/*
 * Registers the minotaur, Starvy and nightstalker drake entity types in the built-in entity
 * registry under the mod's namespace, and gives each one a default attribute set. Registration
 * runs as the static fields initialise. Calling initialize() loads the class first, so the types
 * exist before their attributes are attached through the Fabric registry.
 */
package com.example.entity;

import com.example.ExampleMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ModEntityTypes {
    /**
     * Sizes are width then height in blocks. The minotaur spawns as a monster and the other two as
     * creatures.
     */
    public static final EntityType<MinotaurEntity> MINOTAUR = register("minotaur",
            EntityType.Builder.of(MinotaurEntity::new, MobCategory.MONSTER).sized(1.4f, 2.9f));
    public static final EntityType<StarvyEntity> STARVY = register("starvy",
            EntityType.Builder.of(StarvyEntity::new, MobCategory.CREATURE).sized(0.6f, 0.7f));
    public static final EntityType<NightstalkerDrakeEntity> NIGHTSTALKER_DRAKE = register("nightstalker_drake",
            EntityType.Builder.of(NightstalkerDrakeEntity::new, MobCategory.CREATURE).sized(2.2f, 1.9f));

    /**
     * The registry path and the name passed to build are the same string, so "minotaur" becomes
     * the id MOD_ID:minotaur.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(ExampleMod.MOD_ID, name), builder.build(name));
    }

    /** Registers the types' default attributes. */
    public static void initialize() {
        // Each add sets one attribute on top of the base mob set. Starvy below gets no attack
        // damage entry at all.
        FabricDefaultAttributeRegistry.register(MINOTAUR, Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 60.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 8.0));
        FabricDefaultAttributeRegistry.register(STARVY, Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0).add(Attributes.MOVEMENT_SPEED, 0.3));
        FabricDefaultAttributeRegistry.register(NIGHTSTALKER_DRAKE, Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 6.0));
    }
}
