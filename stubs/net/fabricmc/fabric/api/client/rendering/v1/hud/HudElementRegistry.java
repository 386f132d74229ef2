// Stand-in for Fabric API's HudElementRegistry: elements kept in drawing order among the vanilla ones.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public final class HudElementRegistry {
    /**
     * Only hotbar and chat anchors exist here, unlike Fabric's full set.
     */
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.HOTBAR, VanillaHudElements.CHAT));
    private static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>();
    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        add(ORDER.indexOf(before), id, element);
    }
    public static void addLast(Identifier id, HudElement element) { add(ORDER.size(), id, element); }
    private static void add(int index, Identifier id, HudElement element) {
        if (ELEMENTS.putIfAbsent(id, element) != null) throw new IllegalArgumentException("HUD element " + id + " is already registered");
        ORDER.add(index, id);
    }
    /** Stand-in: the game's HUD pass, drawing each element in order. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        for (Identifier id : ORDER) if (ELEMENTS.containsKey(id)) ELEMENTS.get(id).render(graphics, delta);
    }
}
