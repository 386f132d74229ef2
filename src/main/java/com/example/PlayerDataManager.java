package com.example;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Holds each online player's PlayerData. */
public class PlayerDataManager {
    private static final Map<UUID, PlayerData> DATA = new HashMap<>();

    public static PlayerData get(ServerPlayer player) {
        return DATA.computeIfAbsent(player.getUUID(), id -> new PlayerData());
    }
}
