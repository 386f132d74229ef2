/*
 * Turns a player's four stat XP totals into tiers and applies each tier as attribute modifiers on
 * the server player, plus mana values written into PlayerData. applyAll maps each XP total through
 * getTierIndex and passes the tier to one apply method per stat. Each apply method first removes
 * its own modifiers by a fixed Identifier and re-adds them only for tier 1 and up, so repeated
 * calls replace the bonuses rather than stack them. tickStepHeight works the same way, but its
 * transient modifier depends on whether the player is sprinting at the moment of the call.
 * getDefenceReduction and getMitigationMultiplier only compute numbers for callers, and the HUD
 * reads the first one to display the Defence bonus.
 */
package com.example;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatApplier {

    /** Lowest XP of tiers 1 to 12, as AdventurerHud.getTierIndex reads them. */
    private static final int[] TIER_THRESHOLDS = {501, 1001, 2001, 3001, 4001, 5001, 6001, 7001, 8001, 9001, 10000, 15000};

    /** Returns the stat tier, 0 (J) to 12 (SSS), for the given stat XP. */
    public static int getTierIndex(int xp) {
        // Counts how many thresholds xp reaches: 500 gives 0, 501 gives 1, 9500 passes the first
        // ten entries (up to 9001) and gives 10, and anything from 15000 up gives 12; negative XP
        // gives 0.
        int tier = 0;
        while (tier < TIER_THRESHOLDS.length && xp >= TIER_THRESHOLDS[tier]) tier++;
        return tier;
    }

    /** Applies all four stats from the tiers of their XP. */
    public static void applyAll(ServerPlayer player, PlayerData data) {
        // Every stat is reapplied on each call, so this can run after any XP change without
        // leaving old modifiers behind.
        applyStrength(player, getTierIndex(data.strengthXp));
        applyAgility(player, getTierIndex(data.agilityXp));
        applyDefence(player, getTierIndex(data.defenceXp));
        applyMagic(player, getTierIndex(data.magicXp));
    }

    // ── Strength ──────────────────────────────────────────────────────────────

    private static final Identifier STRENGTH_DAMAGE_FLAT = Identifier.fromNamespaceAndPath("adventurermod", "strength_damage_flat");
    private static final Identifier STRENGTH_DAMAGE_PCT  = Identifier.fromNamespaceAndPath("adventurermod", "strength_damage_pct");
    private static final Identifier STRENGTH_MINING      = Identifier.fromNamespaceAndPath("adventurermod", "strength_mining");

    public static void applyStrength(ServerPlayer player, int tierIndex) {
        AttributeInstance attack = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // getAttribute can return null when the entity lacks the attribute, so each attribute is
        // guarded on its own and a missing one is simply skipped.
        if (attack != null) {
            // Removing both ids first leaves exactly one copy of each modifier, because the same
            // id cannot be added twice to one attribute instance; at tier 0 only these removals
            // run, which clears any earlier bonus.
            attack.removeModifier(STRENGTH_DAMAGE_FLAT);
            attack.removeModifier(STRENGTH_DAMAGE_PCT);
            if (tierIndex > 0) {
                // At tier 12 the flat bonus is 12 × 0.22 = 2.64 damage and the
                // ADD_MULTIPLIED_TOTAL part is 12 × 0.0055 = 0.066, so final damage is multiplied
                // by 1.066.
                attack.addPermanentModifier(new AttributeModifier(
                        STRENGTH_DAMAGE_FLAT, tierIndex * 0.22, AttributeModifier.Operation.ADD_VALUE));
                attack.addPermanentModifier(new AttributeModifier(
                        STRENGTH_DAMAGE_PCT, tierIndex * 0.0055, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }

        AttributeInstance mining = player.getAttribute(Attributes.MINING_EFFICIENCY);
        if (mining != null) {
            mining.removeModifier(STRENGTH_MINING);
            if (tierIndex > 0) {
                // Tier 12 gives 0.6, which multiplies mining efficiency by 1.6.
                mining.addPermanentModifier(new AttributeModifier(
                        STRENGTH_MINING, tierIndex * 0.05, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }
    }

    // ── Defence ───────────────────────────────────────────────────────────────

    private static final Identifier DEFENCE_DAMAGE_REDUCTION_PCT = Identifier.fromNamespaceAndPath("adventurermod", "defence_damage_reduction_pct");
    private static final Identifier DEFENCE_KB_RESISTANCE        = Identifier.fromNamespaceAndPath("adventurermod", "defence_kb_resistance");

    /**
     * Only knockback resistance is set as a modifier here; the Defence damage fraction is not
     * applied in this method but returned by getDefenceReduction.
     */
    public static void applyDefence(ServerPlayer player, int tierIndex) {
        AttributeInstance kb = player.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        if (kb != null) {
            kb.removeModifier(DEFENCE_KB_RESISTANCE);
            if (tierIndex > 0) {
                // Adds 0.005 per tier, 0.06 at tier 12, which the HUD shows as 6.0% kb resist.
                kb.addPermanentModifier(new AttributeModifier(
                        DEFENCE_KB_RESISTANCE, tierIndex * 0.005, AttributeModifier.Operation.ADD_VALUE));
            }
        }
    }

    /**
     * Returns the fraction of damage blocked by the Defence stat.
     */
    public static float getDefenceReduction(int tierIndex) {
        // Linear in the tier: tier 4 gives 0.1 and tier 12 gives 0.3.
        return tierIndex * 0.025f;
    }

    /**
     * Returns the mitigation multiplier for the given Defence tier.
     */
    public static float getMitigationMultiplier(int tierIndex) {
        // Tier 0 gives 1.0 and tier 12 gives 1.0 - 0.216 = 0.784; a tier above 55 would make it
        // negative, while getTierIndex tops out at 12.
        return 1.0f - tierIndex * 0.018f;
    }

    // ── Agility ───────────────────────────────────────────────────────────────

    private static final Identifier AGILITY_SPEED        = Identifier.fromNamespaceAndPath("adventurermod", "agility_speed");
    private static final Identifier AGILITY_ATTACK_SPEED = Identifier.fromNamespaceAndPath("adventurermod", "agility_attack_speed");
    private static final Identifier AGILITY_SWIM_SPEED   = Identifier.fromNamespaceAndPath("adventurermod", "agility_swim_speed");
    private static final Identifier AGILITY_SAFE_FALL    = Identifier.fromNamespaceAndPath("adventurermod", "agility_safe_fall");

    /**
     * Replaces four agility modifiers, each guarded and removed by its own id, the same way
     * applyStrength does.
     */
    public static void applyAgility(ServerPlayer player, int tierIndex) {
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.removeModifier(AGILITY_SPEED);
            if (tierIndex > 0) {
                // ADD_MULTIPLIED_TOTAL scales the final value by 1 + amount: tier 12 gives 0.576
                // speed, 1.2 attack speed and 0.72 swim efficiency, that is factors of 1.576, 2.2
                // and 1.72.
                speed.addPermanentModifier(new AttributeModifier(
                        AGILITY_SPEED, tierIndex * 0.048, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }

        AttributeInstance attackSpeed = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attackSpeed != null) {
            attackSpeed.removeModifier(AGILITY_ATTACK_SPEED);
            if (tierIndex > 0) {
                attackSpeed.addPermanentModifier(new AttributeModifier(
                        AGILITY_ATTACK_SPEED, tierIndex * 0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }

        AttributeInstance swimSpeed = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
        if (swimSpeed != null) {
            swimSpeed.removeModifier(AGILITY_SWIM_SPEED);
            if (tierIndex > 0) {
                swimSpeed.addPermanentModifier(new AttributeModifier(
                        AGILITY_SWIM_SPEED, tierIndex * 0.06, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }

        AttributeInstance safeFall = player.getAttribute(Attributes.SAFE_FALL_DISTANCE);
        if (safeFall != null) {
            safeFall.removeModifier(AGILITY_SAFE_FALL);
            if (tierIndex > 0) {
                // Adds 9 / 5.5 ≈ 1.636 blocks per tier, about 19.64 at tier 12, which the HUD
                // rounds to 19.6.
                safeFall.addPermanentModifier(new AttributeModifier(
                        AGILITY_SAFE_FALL, tierIndex * (9.0 / 5.5), AttributeModifier.Operation.ADD_VALUE));
            }
        }
    }

    // ── Agility: Step Height (while sprinting) ───────────────────────────────

    private static final Identifier AGILITY_STEP_HEIGHT = Identifier.fromNamespaceAndPath("adventurermod", "agility_step_height");

    /**
     * Reads the sprinting state, so it must be called again whenever that state may change; each
     * call removes the modifier and re-adds it only while sprinting, so the bonus drops on the
     * first call after sprinting stops.
     */
    public static void tickStepHeight(ServerPlayer player, int tierIndex) {
        AttributeInstance step = player.getAttribute(Attributes.STEP_HEIGHT);
        if (step == null) return;

        step.removeModifier(AGILITY_STEP_HEIGHT);
        if (tierIndex >= 1 && player.isSprinting()) {
            // A transient modifier is not saved with the player, so no step bonus is written out
            // with the player's data; the 0.5 is the same for every tier from 1 up.
            step.addTransientModifier(new AttributeModifier(
                    AGILITY_STEP_HEIGHT, 0.5, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    // ── Magic ─────────────────────────────────────────────────────────────────

    private static final Identifier MAGIC_MAX_MANA = Identifier.fromNamespaceAndPath("adventurermod", "magic_max_mana");

    /**
     * Applies the Magic stat to mana.
     * The stat controls base max mana and regen rate.
     * Also applies any active mana control spell bonuses.
     */
    public static void applyMagic(ServerPlayer player, int tierIndex) {
        // Looks the data up itself rather than taking it as a parameter, and writes the results
        // into the object PlayerDataManager.get returns.
        PlayerData data = PlayerDataManager.get(player);

        // Tier 0 gives 50 and tier 12 gives 50 + 1140 = 1190.
        int baseMana = 50 + tierIndex * 95;

        // Apply any active mana control spell bonuses on top of base stat
        float multiplier = 1.0f;
        if (data.manaControlBonusApplied)         multiplier *= 1.15f;
        // The two factors stack: with both flags set the multiplier is 1.15 × 1.3 = 1.495, so tier
        // 12 gives round(1190 × 1.495) = 1779.
        if (data.advancedManaControlBonusApplied) multiplier *= 1.3f;

        int maxMana = Math.round(baseMana * multiplier);
        // Current mana is clamped before the new max is stored, so a lower max (a bonus flag
        // cleared or a lower tier) never leaves mana above it; raising the max leaves current mana
        // unchanged.
        if (data.mana > maxMana) data.mana = maxMana;
        data.maxMana = maxMana;

        // Stat-based regen interval
        data.manaRegenInterval = 105 - tierIndex * 2;
    }
}
