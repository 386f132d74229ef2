// Stand-in for Minecraft's TooltipDisplay.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.component.*;

/**
 * Lacks vanilla's flag that hides the whole tooltip.
 */
public record TooltipDisplay(Set<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());
}
