/*
 * Draws a ten-icon mana bar one pixel above the hearts row, right-aligned with the hotbar, with a
 * "mana / max" label above it. Each frame it reads the client copy of player data, so it shows
 * whatever the last sync delivered. Nothing is drawn when there is no player or the maximum is not
 * positive.
 */
package com.example.client;

import com.example.PlayerData;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class ManaBarHud {
    private static final int ICON_COUNT = 10;
    private static final int ICON_SIZE = 9;
    /**
     * Nine pixels for the icon row plus ten for the label above it.
     */
    public static final int TOTAL_HEIGHT = ICON_SIZE + 10; // Space for icons + text

    // Mana color palette - blue
    private static final int MANA_FULL_COLOR = 0xFF3B6FE0;     // Blue for full mana
    private static final int MANA_EMPTY_COLOR = 0xFF1A2A4A;     // Dark blue for empty
    private static final int MANA_BORDER = 0xFF0A1530;          // Dark border (icon outline)

    public static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath("adventurermod", "mana_bar"),
                ManaBarHud::render
        );
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        PlayerData data = ClientPlayerData.get();
        int maxMana = data.maxMana;
        // Also keeps the ratio below from dividing by zero.
        if (maxMana <= 0) return;

        int screenWidth = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();

        // Screen center plus 91 is the right edge of the 182-pixel hotbar; subtracting the
        // 90-pixel bar width right-aligns the icons with it.
        int barX = (screenWidth / 2 + 91) - (ICON_COUNT * ICON_SIZE);
        int heartsRowY = screenHeight - 39;

        int barY = heartsRowY - ICON_SIZE - 1;

        // Calculate fill ratio: raw mana / max mana
        double outOfMax = Math.max(0.0, Math.min(1.0, (double) data.mana / maxMana));

        // The ratio is clamped to 0..1, so mana above the maximum draws a full bar and negative
        // mana draws an empty one. Example: 25 of 100 mana gives 2.5, so two full icons and a
        // half-filled third.
        int filledIcons = (int) Math.floor(outOfMax * ICON_COUNT);
        // The tolerance keeps floating-point noise from drawing an almost-empty partial icon.
        boolean hasPartial = (outOfMax * ICON_COUNT) - filledIcons > 0.0001;

        for (int i = 0; i < ICON_COUNT; i++) {
            // Icons step by 9 pixels but each border is 8 wide, which leaves a 1-pixel gap between
            // icons. The fill is inset one pixel inside the border.
            int x = barX + i * ICON_SIZE;

            // icon border
            graphics.fill(x, barY, x + ICON_SIZE - 1, barY + ICON_SIZE - 1, MANA_BORDER);

            boolean full = i < filledIcons;
            boolean partial = (i == filledIcons) && hasPartial;

            if (full) {
                graphics.fill(x + 1, barY + 1, x + ICON_SIZE - 2, barY + ICON_SIZE - 2, MANA_FULL_COLOR);
            } else if (partial) {
                double remainder = (outOfMax * ICON_COUNT) - filledIcons;
                // The 6-pixel interior width is scaled by the remainder, so 0.7 gives
                // round(6 × 0.7) = 4 pixels.
                int fillWidth = (int) Math.round((ICON_SIZE - 3) * remainder);

                // background empty
                graphics.fill(x + 1, barY + 1, x + ICON_SIZE - 2, barY + ICON_SIZE - 2, MANA_EMPTY_COLOR);
                // filled portion
                graphics.fill(x + 1, barY + 1, x + 1 + fillWidth, barY + ICON_SIZE - 2, MANA_FULL_COLOR);
            } else {
                // empty icon interior
                graphics.fill(x + 1, barY + 1, x + ICON_SIZE - 2, barY + ICON_SIZE - 2, MANA_EMPTY_COLOR);
            }
        }

        // Text above
        String text = data.mana + " / " + maxMana;
        int textWidth = client.font.width(text);
        int totalWidth = (ICON_COUNT * ICON_SIZE);
        // Centers the label over the 90-pixel bar.
        int textX = barX + totalWidth / 2 - textWidth / 2;
        int textY = barY - 10;

        graphics.text(client.font, text, textX, textY, MANA_FULL_COLOR, true);
    }
}
