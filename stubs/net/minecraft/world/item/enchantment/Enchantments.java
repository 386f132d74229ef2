// Stand-in for Minecraft's Enchantments (stubs/: not the real game); holders here, as the game's registry lookup would give.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class Enchantments {
    public static final Holder<Enchantment> SHARPNESS =
            new Holder.Reference<>("enchantment", Identifier.withDefaultNamespace("sharpness"), new Enchantment());

    private Enchantments() {}
}
