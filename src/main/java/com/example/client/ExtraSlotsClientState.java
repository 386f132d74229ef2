package com.example.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Whether the extra slots are unlocked, and their items, as the server last synced them. */
public class ExtraSlotsClientState {
    private static boolean hasIncreasedCapacity = false;
    /**
     * Starts as 18 empty stacks until the first sync, filling the panel's 3 × 6 grid.
     */
    private static List<ItemStack> items = Collections.nCopies(18, ItemStack.EMPTY);

    public static boolean hasIncreasedCapacity() {
        return hasIncreasedCapacity;
    }

    public static void setHasIncreasedCapacity(boolean has) {
        hasIncreasedCapacity = has;
    }

    public static List<ItemStack> getItems() {
        return items;
    }

    public static void setItems(List<ItemStack> newItems) {
        // Stores an immutable snapshot. A null element throws.
        items = List.copyOf(newItems);
    }
}
