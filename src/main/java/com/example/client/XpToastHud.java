/*
 * Right-aligned toast lines. Each Toasts instance keeps parallel lists of texts and remaining
 * ticks: add appends an entry, a client-tick handler counts entries down and removes expired ones,
 * and a HUD element draws the rest stacked from a given top. This class owns the green gain
 * instance at y 40; XpLossHud builds its own red one at y 100 from the same class.
 */
package com.example.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/** "+amount label" toasts at the right edge, each shown for three seconds. */
public class XpToastHud {
    private static final Toasts TOASTS = new Toasts(0xFF55FF55);

    public static void register() {
        TOASTS.register("xp_toast", 40);
    }

    public static void onXpGain(String label, int amount) {
        TOASTS.add("+" + amount + " " + label);
    }

    /** Messages that fade after 60 client ticks; XpLossHud keeps its own. */
    static final class Toasts {
        private static final int LIFETIME_TICKS = 60;
        private final int color;
        private final List<String> texts = new ArrayList<>();
        /**
         * Index i in both lists is the same toast; add and the tick loop always change them
         * together.
         */
        private final List<Integer> ticksLeft = new ArrayList<>();

        Toasts(int color) {
            this.color = color;
        }

        void add(String text) {
            texts.add(text);
            ticksLeft.add(LIFETIME_TICKS);
        }

        void register(String id, int topY) {
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                // Walks backward so that removing index i does not shift the entries still to be
                // visited.
                for (int i = ticksLeft.size() - 1; i >= 0; i--) {
                    ticksLeft.set(i, ticksLeft.get(i) - 1);
                    if (ticksLeft.get(i) <= 0) {
                        ticksLeft.remove(i);
                        texts.remove(i);
                    }
                }
            });
            HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("adventurermod", id), (graphics, delta) -> render(graphics, topY));
        }

        private void render(GuiGraphicsExtractor graphics, int topY) {
            Minecraft client = Minecraft.getInstance();
            int right = client.getWindow().getGuiScaledWidth() - 4;
            // Oldest first: three toasts with top 40 land at y 40, 50 and 60, and when the first
            // expires the others move up.
            for (int i = 0; i < texts.size(); i++) {
                String text = texts.get(i);
                graphics.text(client.font, text, right - client.font.width(text), topY + i * 10, color, true);
            }
        }
    }
}
