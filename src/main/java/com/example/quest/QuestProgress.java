package com.example.quest;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/** Per-player quest counts by quest id, saved under one key of the player's tag. */
public class QuestProgress {
    /**
     * Insertion order is kept, so ids are written in the order they were first added.
     */
    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public int getCount(String questId) {
        return counts.getOrDefault(questId, 0);
    }

    public void add(String questId, int amount) {
        // An absent id starts at amount; a negative amount lowers the count, and sums wrap past
        // Integer.MAX_VALUE.
        counts.merge(questId, amount, Integer::sum);
    }

    public void writeToNbt(CompoundTag nbt) {
        CompoundTag tag = new CompoundTag();
        counts.forEach(tag::putInt);
        // Replaces any earlier questProgress key in nbt rather than merging with it.
        nbt.put("questProgress", tag);
    }

    /** Replaces the counts with the saved ones; a save without the key leaves none. */
    public void readFromNbt(CompoundTag nbt) {
        counts.clear();
        CompoundTag tag = nbt.getCompound("questProgress").orElse(new CompoundTag());
        // Entries without a numeric value are skipped instead of failing the whole load.
        for (String id : tag.keySet()) tag.getInt(id).ifPresent(v -> counts.put(id, v));
    }
}
