// Stand-in for Minecraft's Enchantments; holders here, as the game's registry lookup would give.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final Holder<Enchantment> SHARPNESS =
            new Holder.Reference<>("enchantment", Identifier.withDefaultNamespace("sharpness"), new Enchantment());
    private Enchantments() {}
}
