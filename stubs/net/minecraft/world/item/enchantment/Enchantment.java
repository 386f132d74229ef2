// Stand-in for Minecraft's Enchantment: only its holder's key is read.
package net.minecraft.world.item.enchantment;

public class Enchantment {}
