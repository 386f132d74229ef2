package com.example.client;

import com.example.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;

/** The local player's data as the server last synced it; defaults until the first sync. */
public class ClientPlayerData {
    private static PlayerData data = new PlayerData();

    public static PlayerData get() {
        return data;
    }

    public static void receive(CompoundTag tag) {
        PlayerData received = new PlayerData();
        // Needs the client level to exist for registry access.
        received.readFromNbt(tag, Minecraft.getInstance().level.registryAccess());
        // The reference is swapped only after a full read, so get() returns the old data until
        // then.
        data = received;
    }
}
