// Stand-in for Minecraft's Equippable component (stubs/: not the real game).
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot) {
}
