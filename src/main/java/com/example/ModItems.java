/*
 * Registers the mod's items on class load: a one-per-stack knife with its own attack stats, four
 * wearable crystarite pieces, two foods, a paper item and a bundle. Each goes through register
 * under the mod's namespace. The sandwich item places ModBlockEntities.SANDWICH_BLOCK, so loading
 * this class also loads that one.
 */
package com.example;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ModItems {
    /**
     * The modifiers add to the player's base values: 1 + 3 = 4 attack damage and 4 - 1.6 = 2.4
     * attacks per second. The id ends in "knife" and the item has main-hand damage, so
     * WeaponMasteryType.fromMeleeItem counts it as a knife.
     */
    public static final Item CRYSTAL_KNIFE = register("crystal_knife", new Item(new Item.Properties().stacksTo(1)
            .attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 3.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -1.6, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build())));
    public static final Item CRYSTARITE_HELMET = armor("crystarite_helmet", EquipmentSlot.HEAD);
    public static final Item CRYSTARITE_CHESTPLATE = armor("crystarite_chestplate", EquipmentSlot.CHEST);
    public static final Item CRYSTARITE_LEGGINGS = armor("crystarite_leggings", EquipmentSlot.LEGS);
    public static final Item CRYSTARITE_BOOTS = armor("crystarite_boots", EquipmentSlot.FEET);
    /**
     * Saturation 7.2 equals 6 nutrition × 0.6 × 2; false means it cannot be eaten on a full hunger
     * bar.
     */
    public static final Item HOMEMADE_SOUP = register("homemade_soup", new Item(new Item.Properties().stacksTo(1)
            .food(new FoodProperties(6, 7.2f, false))));
    /**
     * A block item, so using it on a block places the sandwich block; its 9.6 saturation is 8 ×
     * 0.6 × 2.
     */
    public static final Item HOMEMADE_SANDWICH = register("homemade_sandwich", new BlockItem(ModBlockEntities.SANDWICH_BLOCK,
            new Item.Properties().food(new FoodProperties(8, 9.6f, false))));
    /** Shows the Adventurer panel while held in the offhand. */
    public static final Item AMARANTH_PAPER = register("amaranth_paper", new Item(new Item.Properties()));
    public static final Item OLD_BUNDLE = register("old_bundle", new Item(new Item.Properties().stacksTo(16)));

    /**
     * Armor pieces stack to one and can be worn in the given slot.
     */
    private static Item armor(String name, EquipmentSlot slot) {
        return register(name, new Item(new Item.Properties().stacksTo(1).equippable(slot)));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(ExampleMod.MOD_ID, name), item);
    }

    /** Loads the class, which registers the items. */
    public static void initialize() {}
}
