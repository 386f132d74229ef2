package com.example.client;

import com.example.WeaponMasteryType;

import java.util.Map;

/** Weapon-mastery XP as the server last synced it. */
public class ClientMasteryState {
    /** XP per mastery level; level 10 is the cap. */
    private static final int XP_PER_LEVEL = 1000;

    private static Map<String, Integer> masteryXp = Map.of();

    public static void set(Map<String, Integer> xp) {
        // Makes an immutable copy. A null key or value throws.
        masteryXp = Map.copyOf(xp);
    }

    public static int getLevel(WeaponMasteryType type) {
        // Uses integer division. 2500 XP gives level 2, 12000 is capped at 10, and a type never
        // synced is 0.
        return Math.min(10, masteryXp.getOrDefault(type.name(), 0) / XP_PER_LEVEL);
    }
}
