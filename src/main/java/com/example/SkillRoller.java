/*
 * Picks a skill for a grimoire tier with weighted rarity and no repeats until the tier is used up,
 * recording each pick in PlayerData.seenSkills. roll first resets that tier's seen entries once
 * all of its skills have been seen. It then draws a rarity and narrows through fallback pools:
 * unseen skills of that rarity, then any unseen skill of the tier, then every skill of the tier.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SkillRoller {
    private static final Random RANDOM = new Random();
    
    private static final int COMMON_WEIGHT = 70;
    private static final int UNCOMMON_WEIGHT = 20;
    private static final int RARE_WEIGHT = 7;
    private static final int EPIC_WEIGHT = 2;
    private static final int LEGENDARY_WEIGHT = 1;
    private static final int TOTAL_WEIGHT = 100;
    
    /**
     * grimTier must match at least one Skill; with none, every pool is empty and nextInt(0) throws
     * IllegalArgumentException. The pick is added to data.seenSkills, so the PlayerData passed in
     * is changed by the call.
     */
    public static Skill roll(PlayerData data, int grimTier) {
        // Reset tier if exhausted — only count skills of the same tier
        int totalForTier = 0;
        for (Skill s : Skill.values()) {
            if (s.grimTier == grimTier) {
                totalForTier++;
            }
        }

        long seenInTier = data.seenSkills.stream().filter(skill -> skill.grimTier == grimTier).count();

        // Only this tier's entries are removed; seen skills of other tiers are kept.
        if (seenInTier >= totalForTier) {
            data.seenSkills.removeIf(skill -> skill.grimTier == grimTier);
        }

        Skill.Rarity rarity = rollRarity();
        List<Skill> pool = getUnseen(data, grimTier, rarity);

        // The rolled rarity may have no unseen skill left, or none in this tier at all, so the
        // draw widens to any unseen skill of the tier.
        if (pool.isEmpty()) {
            pool = getUnseenInTier(data, grimTier);
        }

        if (pool.isEmpty()) {
            pool = allForTier(grimTier);
        }

        Skill result = pool.get(RANDOM.nextInt(pool.size()));
        data.seenSkills.add(result);
        return result;
    }

    private static Skill.Rarity rollRarity() {
        // The roll is 0 to 99, checked against the cumulative bounds 70, 90, 97 and 99. For
        // example, 95 gives RARE, 98 gives EPIC and 99 gives LEGENDARY, for odds of 70, 20, 7, 2
        // and 1 percent.
        int roll = RANDOM.nextInt(TOTAL_WEIGHT);

        if (roll < COMMON_WEIGHT) {
            return Skill.Rarity.COMMON;
        } else if (roll < COMMON_WEIGHT + UNCOMMON_WEIGHT) {
            return Skill.Rarity.UNCOMMON;
        } else if (roll < COMMON_WEIGHT + UNCOMMON_WEIGHT + RARE_WEIGHT) {
            return Skill.Rarity.RARE;
        } else if (roll < COMMON_WEIGHT + UNCOMMON_WEIGHT + RARE_WEIGHT + EPIC_WEIGHT) {
            return Skill.Rarity.EPIC;
        } else {
            return Skill.Rarity.LEGENDARY;
        }
    }

    private static List<Skill> getUnseen(PlayerData data, int grimTier, Skill.Rarity rarity) {
        List<Skill> pool = new ArrayList<>();
        for (Skill s : Skill.values()) {
            if (s.grimTier == grimTier && s.rarity == rarity && !data.seenSkills.contains(s)) {
                pool.add(s);
            }
        }
        return pool;
    }

    private static List<Skill> getUnseenInTier(PlayerData data, int grimTier) {
        List<Skill> pool = new ArrayList<>();
        for (Skill s : Skill.values()) {
            if (s.grimTier == grimTier && !data.seenSkills.contains(s)) {
                pool.add(s);
            }
        }
        return pool;
    }

    private static List<Skill> allForTier(int grimTier) {
        List<Skill> pool = new ArrayList<>();
        for (Skill s : Skill.values()) {
            if (s.grimTier == grimTier) {
                pool.add(s);
            }
        }
        return pool;
    }
}
