// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class BuiltInRegistries {
    private static final Identifier AIR = Identifier.withDefaultNamespace("air");
    public static final Registry<Item> ITEM = new Registry<>("item", AIR);
    /**
     * No default here, so an unknown id gives null; Minecraft's block registry falls back to air.
     */
    public static final Registry<Block> BLOCK = new Registry<>("block", null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type", null);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("entity_type", null);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>("data_component_type", null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>("mob_effect", null);
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>("attribute", null);
    static {
        // Loading these classes registers their entries when a registry is first used, in place of
        // Minecraft's bootstrap.
        for (Class<?> c : new Class<?>[] {net.minecraft.world.item.Items.class, net.minecraft.world.effect.MobEffects.class, net.minecraft.world.entity.ai.attributes.Attributes.class,
                net.minecraft.core.component.DataComponents.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
    private BuiltInRegistries() {}
}
