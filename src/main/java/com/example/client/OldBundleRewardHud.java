/*
 * Registers a HUD element that shows a fixed gold prompt, centred horizontally, whenever either
 * hand holds an Old Bundle.
 */
package com.example.client;

import com.example.ModItems;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/** While an Old Bundle is in either hand, a one-line prompt centred above the hotbar. */
public class OldBundleRewardHud {
    private static final String PROMPT = "Use the Old Bundle to open it";

    public static void register() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("adventurermod", "old_bundle_prompt"), (graphics, delta) -> {
            Minecraft client = Minecraft.getInstance();
            if (client.player == null) return;
            // Draws nothing unless the main hand or the offhand holds the bundle.
            if (!client.player.getMainHandItem().is(ModItems.OLD_BUNDLE) && !client.player.getOffhandItem().is(ModItems.OLD_BUNDLE)) return;
            // Centred: with a scaled width of 400 and a 160 px prompt, x = (400 - 160) / 2 = 120.
            int x = (client.getWindow().getGuiScaledWidth() - client.font.width(PROMPT)) / 2;
            graphics.text(client.font, PROMPT, x, client.getWindow().getGuiScaledHeight() - 59, 0xFFFFAA00, true);
        });
    }
}
