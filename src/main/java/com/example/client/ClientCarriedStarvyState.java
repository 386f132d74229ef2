package com.example.client;

import net.minecraft.nbt.CompoundTag;

/** The Starvy the local player carries, as the server last synced it; an empty tag is none. */
public class ClientCarriedStarvyState {
    private static CompoundTag carried = new CompoundTag();

    public static void set(CompoundTag tag) {
        // Keeps the caller's tag itself, so changes to it later show here too.
        carried = tag;
    }

    public static CompoundTag get() {
        return carried;
    }

    public static boolean isCarrying() {
        return !carried.isEmpty();
    }
}
