// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.equipment.*;

public class Item {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;
    public Item(Properties properties) {
        // Holds only what the properties set; Minecraft also adds defaults such as a stack size of
        // 64.
        this.components = Map.copyOf(properties.components);
    }
    public Map<DataComponentType<?>, Object> components() { return components; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
        public Properties equippable(EquipmentSlot slot) { return component(DataComponents.EQUIPPABLE, new Equippable(slot)); }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        /**
         * No starting damage of 0 is set, which Minecraft adds alongside the stack size of 1.
         */
        public Properties durability(int max) { return stacksTo(1).component(DataComponents.MAX_DAMAGE, max); }
    }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
