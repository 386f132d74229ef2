// Stand-in for Minecraft's Enchantment (stubs/: not the real game).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
