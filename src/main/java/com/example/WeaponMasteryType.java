package com.example;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/** Weapon families that gain mastery XP: the melee ones, then bows and shields. */
public enum WeaponMasteryType {
    /**
     * Constant names are the sync keys. Renaming one loses that type's XP on clients.
     */
    SWORD("Sword"), AXE("Axe"), KNIFE("Knife"), BOW("Bow"), SHIELD("Shield");

    /** Gold, the colour of the mastery tooltip line. */
    public static final int MASTERY_COLOR = 0xFFAA00;

    private final String displayName;

    WeaponMasteryType(String displayName) {
        this.displayName = displayName;
    }

    public String masteryLabel() {
        return displayName + " Mastery";
    }

    /**
     * The melee family of a weapon that deals main-hand attack damage, read from its id's last
     * word ("_sword", "_axe", "_knife"); null for anything else.
     */
    public static WeaponMasteryType fromMeleeItem(ItemStack stack) {
        ItemAttributeModifiers mods = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        // Only attack damage that applies in the main hand counts, so an item with offhand-only
        // damage returns null.
        boolean deals = mods.modifiers().stream().anyMatch(e ->
                e.attribute() == Attributes.ATTACK_DAMAGE && e.slot().test(EquipmentSlot.MAINHAND));
        if (!deals) return null;
        // The namespace is ignored, so items from any mod with a matching path qualify.
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // The first matching suffix wins. For example, crystal_knife passes the first two checks
        // and returns KNIFE.
        if (path.endsWith("sword")) return SWORD;
        if (path.endsWith("axe")) return AXE;
        if (path.endsWith("knife")) return KNIFE;
        return null;
    }
}
