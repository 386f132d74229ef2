/*
 * Draws up to two spell cooldown bars on the HUD, stacked to the left of the hotbar, from the
 * client's copy of the player data. `register` hooks `render` in just before the vanilla hotbar
 * element. Each frame `render` works out the bar positions and calls `drawCooldownBar` once for
 * each tier skill that is set. `formatTicks` and `clip` build the bar's time text and the label
 * above it.
 */
package com.example.client;

import com.example.PlayerData;
import com.example.Skill;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class SpellCooldownHud {

    private static final int BAR_WIDTH = 90;
    private static final int BAR_HEIGHT = 9;
    private static final int PADDING = 1;

    private static final int COL_BG        = 0xBB0A0A1A;
    private static final int COL_BORDER    = 0xFF0A1530;
    private static final int COL_T2_FILL   = 0xFF6A3FCC;
    private static final int COL_T4_FILL   = 0xFFCC6A00;
    private static final int COL_READY     = 0xFF44AA44;
    private static final int COL_LABEL     = 0xFFCCCCCC;
    private static final int COL_TIME      = 0xFFFFFFFF;

    public static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath("adventurermod", "spell_cooldown_hud"),
                SpellCooldownHud::render);
    }

    /**
     * Returns without drawing before a player exists, or when neither tier skill is set, so the
     * HUD stays empty until a skill is learned.
     */
    private static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        PlayerData data = ClientPlayerData.get();
        Skill t2 = data.getSkillTier2();
        Skill t4 = data.getSkillTier4();

        if (t2 == null && t4 == null) return;

        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int centerX      = screenWidth / 2;
        // The vanilla hotbar is 182 wide and centred, so its left edge is 91 left of centre.
        int hotbarLeftX  = centerX - 91;

        int gap          = 4;
        int labelClearance = 9;

        int hotbarTopY   = screenHeight - 22;

        boolean hasOffhand = !mc.player.getOffhandItem().isEmpty();
        // An item in the offhand takes a slot left of the hotbar, so the bars move further left to
        // clear it.
        int offhandShift = hasOffhand ? 29 : 0;

        // Example: a scaled width of 480 gives centerX 240, hotbarLeftX 149 and barX 55, or 26
        // with an offhand item.
        int barX = hotbarLeftX - BAR_WIDTH - gap - offhandShift;

        int t2Y = hotbarTopY + 6;
        // The T4 bar sits above the T2 bar with a 4 pixel gap plus 9 pixels of room for T2's
        // label, so t4Y is t2Y - 22.
        int t4Y = t2Y - BAR_HEIGHT - gap - labelClearance;

        if (t2 != null) {
            drawCooldownBar(graphics, mc, barX, t2Y, t2,
                    data.spellCooldownTicks, data.spellCooldownMaxTicks,
                    COL_T2_FILL, "T2");
        }

        if (t4 != null) {
            drawCooldownBar(graphics, mc, barX, t4Y, t4,
                    data.secondSpellCooldownTicks, data.secondSpellCooldownMaxTicks,
                    COL_T4_FILL, "T4");
        }
    }

    private static void drawCooldownBar(GuiGraphicsExtractor graphics, Minecraft mc,
                                        int barX, int barY,
                                        Skill skill, int remainingTicks, int maxTicks,
                                        int fillColor, String tierLabel) {

        boolean ready = remainingTicks <= 0;

        graphics.fill(
                barX - PADDING,
                barY - PADDING,
                barX + BAR_WIDTH + PADDING,
                barY + BAR_HEIGHT + PADDING,
                COL_BORDER);

        graphics.fill(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, COL_BG);

        if (ready) {
            graphics.fill(
                    barX + PADDING,
                    barY + PADDING,
                    barX + BAR_WIDTH - PADDING,
                    barY + BAR_HEIGHT - PADDING,
                    COL_READY);
        } else {
            // A non-positive max falls back to the remaining ticks, which draws a full bar rather
            // than dividing by zero.
            int safeMax  = maxTicks > 0 ? maxTicks : Math.max(remainingTicks, 1);
            float ratio  = (float) remainingTicks / safeMax;
            // Example: 30 of 60 ticks left gives ratio 0.5 and 44 of the 88 inner pixels; a tiny
            // ratio still shows at least 1 pixel.
            int fillW    = Math.max(PADDING, (int)(ratio * (BAR_WIDTH - 2 * PADDING)));

            graphics.fill(
                    barX + PADDING,
                    barY + PADDING,
                    barX + PADDING + fillW,
                    barY + BAR_HEIGHT - PADDING,
                    fillColor);
        }

        // Tier label and skill name above the bar
        String label = tierLabel + ": " + clip(skill.displayName, 12);
        graphics.text(mc.font, label, barX, barY - 9, COL_LABEL, false);

        String timeStr = ready ? "READY" : formatTicks(remainingTicks);
        int textW  = mc.font.width(timeStr);
        int textX  = barX + (BAR_WIDTH - textW) / 2;
        // Centres the time text inside the bar, both across and down.
        int textY  = barY + (BAR_HEIGHT - mc.font.lineHeight) / 2 + 1;
        graphics.text(mc.font, timeStr, textX, textY, COL_TIME, false);
    }

    /** Converts a tick count into a human readable seconds string. */
    private static String formatTicks(int ticks) {
        if (ticks <= 0) return "READY";
        double s = ticks / 20.0;
        // Example: 250 ticks is 12.5 s and shows "13s"; 30 ticks shows "1.5s".
        return s >= 10 ? (int) Math.ceil(s) + "s" : String.format("%.1fs", s);
    }

    private static String clip(String name, int max) {
        if (name == null) return "?";
        // Names longer than max keep max - 1 characters plus an ellipsis, so the label is max
        // characters long.
        return name.length() <= max ? name : name.substring(0, max - 1) + "…";
    }
}
