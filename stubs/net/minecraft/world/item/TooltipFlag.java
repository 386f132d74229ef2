// Stand-in for Minecraft's TooltipFlag: advanced tooltips show durability.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL, ADVANCED;
    public boolean isAdvanced() { return this == ADVANCED; }
}
