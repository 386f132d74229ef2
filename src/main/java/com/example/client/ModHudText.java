/*
 * Registers a HUD element that draws the adventurer level from ClientPlayerData at the top right,
 * in gold with a marker when canLevelUp holds.
 */
package com.example.client;

import com.example.PlayerData;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/** One line at the top right: the adventurer level, marked when a level-up is ready. */
public class ModHudText {
    public static void register() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("adventurermod", "level_text"), (graphics, delta) -> {
            Minecraft client = Minecraft.getInstance();
            if (client.player == null) return;
            PlayerData data = ClientPlayerData.get();
            String text = "Adventurer Lv. " + data.level + (data.canLevelUp() ? " (Level Up!)" : "");
            // Right-aligned with a 4 px margin: x is the scaled width minus 4 minus the text
            // width.
            int x = client.getWindow().getGuiScaledWidth() - 4 - client.font.width(text);
            graphics.text(client.font, text, x, 4, data.canLevelUp() ? 0xFFFFAA00 : 0xFFFFFFFF, true);
        });
    }
}
