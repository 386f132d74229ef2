/*
 * Draws a client-side panel showing the player's level, four stats and five tier skills, but only
 * while an Amaranth Paper is in the offhand. register hooks render into the HUD just before the
 * chat layer, and render reads the ClientPlayerData snapshot on each call, sizes the panel, then
 * draws rows top to bottom by advancing a single y cursor. Tier names, tier caps and bonus strings
 * are recomputed here from stat XP, using thresholds and per-tier factors that mirror StatApplier,
 * so the two must change together. The panel height is worked out before drawing from fixed line
 * and gap counts plus wrapped skill descriptions, and it must agree with the y steps taken while
 * drawing.
 */
package com.example.client;

import com.example.PlayerData;
import com.example.Skill;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class AdventurerHud {

    public static void register() {
        // Attaching before CHAT puts this element ahead of the vanilla chat in the HUD draw order.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("adventurermod", "hud"),
                AdventurerHud::render
        );
    }

    // ── Paper check ───────────────────────────────────────────────────────────

    private static boolean isAmaranthPaper(ItemStack stack) {
        // Empty stacks are rejected first; otherwise the item is matched by its registry id.
        if (stack.isEmpty()) return false;
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id.getNamespace().equals("adventurermod")
                && id.getPath().equals("amaranth_paper");
    }

    // ── Colour helpers ────────────────────────────────────────────────────────

    private static int rarityHudColor(Skill skill) {
        // A switch expression over the enum must cover every constant, so a new rarity needs a
        // colour here; the values are ARGB with full alpha.
        return switch (skill.rarity) {
            case COMMON    -> 0xFF555555;
            case UNCOMMON  -> 0xFF00AA00;
            case RARE      -> 0xFF5555FF;
            case EPIC      -> 0xFFAA00AA;
            case LEGENDARY -> 0xFFFFAA00;
        };
    }

    // ── Stat helpers (display only) ───────────────────────────────────────────

    private static String getTier(int xp) {
        // Uses the same cut-offs as StatApplier.TIER_THRESHOLDS, read from the top down: 500 is J,
        // 501 is I, and 10000 through 14999 is SS.
        if (xp >= 15000) return "SSS";
        if (xp >= 10000) return "SS";
        if (xp >= 9001)  return "S";
        if (xp >= 8001)  return "A";
        if (xp >= 7001)  return "B";
        if (xp >= 6001)  return "C";
        if (xp >= 5001)  return "D";
        if (xp >= 4001)  return "E";
        if (xp >= 3001)  return "F";
        if (xp >= 2001)  return "G";
        if (xp >= 1001)  return "H";
        if (xp >= 501)   return "I";
        return "J";
    }

    private static int getTierMax(int xp) {
        // Returns the top of the current tier, shown as the denominator: 750 XP shows 750 / 1000
        // and 9500 shows 9500 / 10000. SS and SSS both return 15000, so from 15000 up the display
        // shows XP over a fixed 15000.
        if (xp >= 15000) return 15000;
        if (xp >= 10000) return 15000;
        if (xp >= 9001)  return 10000;
        if (xp >= 8001)  return 9000;
        if (xp >= 7001)  return 8000;
        if (xp >= 6001)  return 7000;
        if (xp >= 5001)  return 6000;
        if (xp >= 4001)  return 5000;
        if (xp >= 3001)  return 4000;
        if (xp >= 2001)  return 3000;
        if (xp >= 1001)  return 2000;
        if (xp >= 501)   return 1000;
        return 500;
    }

    private static int getTierIndex(int xp) {
        // Must give the same index as StatApplier.getTierIndex for every XP, because the bonus
        // strings below are only right if they use the tier the server applies.
        if (xp >= 15000) return 12;
        if (xp >= 10000) return 11;
        if (xp >= 9001)  return 10;
        if (xp >= 8001)  return 9;
        if (xp >= 7001)  return 8;
        if (xp >= 6001)  return 7;
        if (xp >= 5001)  return 6;
        if (xp >= 4001)  return 5;
        if (xp >= 3001)  return 4;
        if (xp >= 2001)  return 3;
        if (xp >= 1001)  return 2;
        if (xp >= 501)   return 1;
        return 0;
    }

    /**
     * Must match applyStrength's modifiers: tier 12 shows 2.64 damage and 6.6%.
     */
    private static String getStrengthBonuses(int xp) {
        int t = getTierIndex(xp);
        // t * 0.55 is applyStrength's 0.0055 fraction written as a percent, and t * 5.0 is the
        // 0.05 mining factor written as a percent.
        return String.format("+%.2f dmg, +%.2f%% dmg, +%.0f%% mining eff", t * 0.22, t * 0.55, t * 5.0);
    }

    private static String getAgilityBonuses(int xp) {
        int t = getTierIndex(xp);
        // At tier 12 this reads +57.6% spd, +120% atk spd, +72% swim, +19.6 safe fall; render also
        // uses this string to size the panel.
        return String.format("+%.1f%% spd, +%.0f%% atk spd, +%.0f%% swim, +%.1f safe fall",
                t * 4.8, t * 10.0, t * 6.0, t * (9.0 / 5.5));
    }

    /**
     * Reads the reduction from StatApplier.getDefenceReduction, 2.5% per tier.
     */
    private static String getDefenceBonuses(int xp) {
        int t = getTierIndex(xp);
        // Tier 12 shows 30.0% damage reduction and 6.0% kb resist, the latter matching the 0.005
        // per tier in applyDefence.
        return String.format("+%.1f%% damage reduction, +%.1f%% kb resist",
                com.example.StatApplier.getDefenceReduction(t) * 100, t * 0.5);
    }

    private static String getMagicBonuses(int xp) {
        int t = getTierIndex(xp);
        // Shows the base formulas from applyMagic, 50 + 95 per tier and 105 - 2 per tier, without
        // the mana control multipliers, so it can read below PlayerData.maxMana while those
        // bonuses are active.
        return String.format("%d max mana, regen 1/%d ticks", 50 + t * 95, 105 - t * 2);
    }

    // ── Word-wrap helper ──────────────────────────────────────────────────────

    private static List<String> wrapText(Font font, String text, int maxWidth) {
        // Greedy wrap: each word joins the current line while the joined text fits maxWidth;
        // otherwise the line is flushed and the word starts a new one. A word wider than maxWidth
        // still gets a line to itself and overflows, and an empty text yields an empty list
        // because its single empty word never makes current non-empty.
        List<String> lines = new ArrayList<>();
        String[] words = text.split(" ");
        StringBuilder current = new StringBuilder();
        for (String word : words) {
            String candidate = current.isEmpty() ? word : current + " " + word;
            if (font.width(candidate) <= maxWidth) {
                current = new StringBuilder(candidate);
            } else {
                if (!current.isEmpty()) lines.add(current.toString());
                current = new StringBuilder(word);
            }
        }
        // Flushes the last partial line, which the loop itself only adds once a later word fails
        // to fit.
        if (!current.isEmpty()) lines.add(current.toString());
        return lines;
    }

    /** Returns the number of HUD lines one skill entry occupies (including wrapped desc). */
    private static int countSkillLines(Font font, Skill skill, int descWidth, int lineH) {
        // A null skill counts as 0 lines, matching render, which skips null slots without drawing
        // the bar.
        if (skill == null) return 0;
        // Must wrap with the same descWidth that render uses, or the precomputed height and the
        // drawn rows disagree.
        List<String> descLines = wrapText(font, skill.description, descWidth);
        return 2 + descLines.size(); // skill-name line + accent-bar line + desc lines
    }

    // ── Render ────────────────────────────────────────────────────────────────

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        // Only render when an Amaranth Paper is held in the offhand
        if (!isAmaranthPaper(client.player.getOffhandItem())) return;

        // Reads the client-side copy of the player data on every call, so the panel follows
        // updates as they arrive.
        PlayerData data = ClientPlayerData.get();

        int padding = 8;
        int x = padding;
        int startY = padding;
        int lineH = 10;

        // ── Panel width: cover widest stat line + padding ──────────────────
        // Width is sized from the tier 12 agility text, taken as the longest bonus line, so the
        // panel does not resize as stats grow.
        String widestAgility = "  " + getAgilityBonuses(15000);
        int widestLineWidth = Minecraft.getInstance().font.width(widestAgility) + 8;
        // The panel is at least 264 px wide; otherwise the measured line plus its 8 px margin plus
        // padding on both sides sets it, and the inner and description widths follow from that.
        int panelWidth = Math.max(264, widestLineWidth + padding * 2);
        int innerWidth = panelWidth - padding * 2;
        int descWidth  = innerWidth - 4; // slight indent for description

        // ── Pre-compute skill line counts ─────────────────────────────────
        Skill skill1 = data.getSkillTier1();
        Skill skill2 = data.getSkillTier2();
        Skill skill3 = data.getSkillTier3();
        Skill skill4 = data.getSkillTier4();
        Skill skill5 = data.getSkillTier5();

        // Fixed lines: level + level XP, plus a header and a bonus line for each of the four stats
        int fixedLines = 10;
        // 44 is the sum of the extra spacing in render: 2 + 10 after the level lines and 8 after
        // each of the four stats; changing any y step needs this updated.
        int fixedGaps  = 44; // extra pixel spacing between the fixed blocks

        // Each non-null skill takes 2 lines plus its wrapped description, so five skills with
        // two-line descriptions give 20 lines.
        int skillLineCount = countSkillLines(client.font, skill1, descWidth, lineH)
                + countSkillLines(client.font, skill2, descWidth, lineH)
                + countSkillLines(client.font, skill3, descWidth, lineH)
                + countSkillLines(client.font, skill4, descWidth, lineH)
                + countSkillLines(client.font, skill5, descWidth, lineH);

        // top padding + fixed content + skill lines * lineH + bottom padding
        int panelHeight = padding + fixedLines * lineH + fixedGaps
                + skillLineCount * lineH + padding + 4;

        // Background + border
        graphics.fill(x, startY, x + panelWidth, startY + panelHeight, 0xFFA0285A);
        // The three fills nest at insets of 0, 1 and 3 px, giving a dark border, a lighter 2 px
        // border and then the white body the text sits on; each later fill draws over the earlier
        // ones.
        graphics.fill(x + 1, startY + 1, x + panelWidth - 1, startY + panelHeight - 1, 0xFFBD3470);
        graphics.fill(x + 3, startY + 3, x + panelWidth - 3, startY + panelHeight - 3, 0xFFFFFFFF);

        // Drawing starts one padding below the top; with no skills the panel is 8 + 100 + 44 + 8 +
        // 4 = 164 px tall, and each skill line adds 10.
        int y = startY + padding;

        // ── Level + XP ────────────────────────────────────────────────────
        graphics.text(client.font, "Adventurer Level: " + data.level,
                x + padding, y, 0xFFB8860B, false);
        y += lineH + 2;

        // Below MAX_LEVEL the target is the next level's requirement, and at MAX_LEVEL the entry
        // for MAX_LEVEL itself is shown, so LEVEL_XP_REQUIREMENTS needs MAX_LEVEL + 1 entries and
        // data.level must not exceed MAX_LEVEL.
        int xpNeeded = (data.level < PlayerData.MAX_LEVEL) ? PlayerData.LEVEL_XP_REQUIREMENTS[data.level + 1]
                : PlayerData.LEVEL_XP_REQUIREMENTS[PlayerData.MAX_LEVEL];
        graphics.text(client.font, "Level XP: " + data.levelXp + " / " + xpNeeded,
                x + padding, y, 0xFF006400, false);
        y += lineH + 10;

        // ── Strength ──────────────────────────────────────────────────────
        graphics.text(client.font,
                "Strength [" + getTier(data.strengthXp) + "]  " + data.strengthXp + " / " + getTierMax(data.strengthXp),
                x + padding, y, 0xFF8B0000, false);
        y += lineH;
        graphics.text(client.font, "  " + getStrengthBonuses(data.strengthXp),
                x + padding, y, 0xFF333333, false);
        y += lineH + 8;

        // ── Agility ───────────────────────────────────────────────────────
        graphics.text(client.font,
                "Agility [" + getTier(data.agilityXp) + "]  " + data.agilityXp + " / " + getTierMax(data.agilityXp),
                x + padding, y, 0xFF006666, false);
        y += lineH;
        graphics.text(client.font, "  " + getAgilityBonuses(data.agilityXp),
                x + padding, y, 0xFF333333, false);
        y += lineH + 8;

        // ── Defence ───────────────────────────────────────────────────────
        graphics.text(client.font,
                "Defence [" + getTier(data.defenceXp) + "]  " + data.defenceXp + " / " + getTierMax(data.defenceXp),
                x + padding, y, 0xFF004400, false);
        y += lineH;
        graphics.text(client.font, "  " + getDefenceBonuses(data.defenceXp),
                x + padding, y, 0xFF333333, false);
        y += lineH + 8;

        // ── Magic ─────────────────────────────────────────────────────────
        graphics.text(client.font,
                "Magic [" + getTier(data.magicXp) + "]  " + data.magicXp + " / " + getTierMax(data.magicXp),
                x + padding, y, 0xFF4B0082, false);
        y += lineH;
        graphics.text(client.font, "  " + getMagicBonuses(data.magicXp),
                x + padding, y, 0xFF333333, false);
        y += lineH + 8;

        // ── Skills & Spells ───────────────────────────────────────────────
        String[] tierLabels = {"Tier 1 Skill", "Tier 2 Spell", "Tier 3 Skill", "Tier 4 Spell", "Tier 5 Skill"};
        // Kept in the same order as tierLabels, so index i pairs each skill with its label; slots
        // 2 and 4 are labelled as spells.
        Skill[] skills = {skill1, skill2, skill3, skill4, skill5};

        for (int i = 0; i < skills.length; i++) {
            Skill skill = skills[i];
            // Skipped slots take no space, matching countSkillLines returning 0 for null.
            if (skill == null) continue;

            // Thin horizontal accent bar before each tier row
            graphics.fill(x + padding, y + 2, x + panelWidth - padding, y + 3, 0xFFAAAAAA);
            // The bar takes its own 10 px row, the extra line that countSkillLines counts besides
            // the name row.
            y += lineH;

            String prefix   = tierLabels[i] + " - ";
            // The widths are measured so that the name and the rarity tag each start where the
            // previous piece ends on the same row.
            int    prefixW  = client.font.width(prefix);
            int    nameW    = client.font.width(skill.displayName);
            int    nameColor = rarityHudColor(skill);

            // Tier label in grey, skill name in rarity colour, rarity tag in muted grey
            graphics.text(client.font, prefix,          x + padding,                    y, 0xFF555555, false);
            graphics.text(client.font, skill.displayName, x + padding + prefixW,        y, nameColor,  false);
            graphics.text(client.font, " (" + skill.rarity.displayName + ")",
                    x + padding + prefixW + nameW,      y, 0xFF777777, false);
            y += lineH;

            // Word-wrapped description
            List<String> descLines = wrapText(client.font, skill.description, descWidth);
            for (String line : descLines) {
                // Indented 4 px, which is why descWidth is innerWidth - 4.
                graphics.text(client.font, line, x + padding + 4, y, 0xFF666666, false);
                y += lineH;
            }
        }
    }
}
