/*
 * Keeps one PlayerData per online player in a UUID map. Data is loaded from
 * <world>/adventurermod/<uuid>.dat on join and written back on disconnect and on server stop. On
 * join the loaded data replaces any entry and stats are applied. The client then gets the full
 * data, mastery XP, extra slots and the server's mod version. Every server tick also sets each
 * player's step height from their agility XP tier.
 */
package com.example;

import com.example.network.ExtraSlotsSyncPacket;
import com.example.network.MasterySyncPacket;
import com.example.network.SyncPlayerDataPacket;
import com.example.network.VersionCheckPacket;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Holds each online player's PlayerData: loaded from the world folder on join, saved on leave and
 * on server stop.
 */
public class PlayerDataManager {
    private static final Map<UUID, PlayerData> DATA = new HashMap<>();

    /**
     * Creates a default entry for a player with none, so callers never get null; onJoin's put
     * later replaces such an entry with the loaded one.
     */
    public static PlayerData get(ServerPlayer player) {
        return DATA.computeIfAbsent(player.getUUID(), id -> new PlayerData());
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> onJoin(handler.player, server));
        // Saves before removing, because save reads the data through get, which would otherwise
        // create and write a fresh default.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            save(handler.player, server);
            DATA.remove(handler.player.getUUID());
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> server.getPlayerList().getPlayers().forEach(p -> save(p, server)));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                StatApplier.tickStepHeight(player, StatApplier.getTierIndex(get(player).agilityXp));
            }
        });
    }

    private static Path file(ServerPlayer player, MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT).resolve("adventurermod").resolve(player.getUUID() + ".dat");
    }

    private static void onJoin(ServerPlayer player, MinecraftServer server) {
        PlayerData data = new PlayerData();
        try {
            // NbtIo.read returns null when no file exists yet, so a new player keeps the defaults;
            // a read error is logged and also leaves the defaults.
            CompoundTag saved = NbtIo.read(file(player, server));
            if (saved != null) data.readFromNbt(saved, server.registryAccess());
        } catch (IOException e) {
            ExampleMod.LOGGER.error("Failed to load adventurer data for " + player.getScoreboardName(), e);
        }
        DATA.put(player.getUUID(), data);
        StatApplier.applyAll(player, data);

        // The client gets the same NBT that the save file holds.
        CompoundTag tag = new CompoundTag();
        data.writeToNbt(tag, server.registryAccess());
        ServerPlayNetworking.send(player, new SyncPlayerDataPacket(tag));
        Map<String, Integer> mastery = new HashMap<>();
        // Keyed by enum name, which is the key ClientMasteryState looks up.
        data.weaponMasteryXp.forEach((type, xp) -> mastery.put(type.name(), xp));
        ServerPlayNetworking.send(player, new MasterySyncPacket(mastery));
        syncExtraSlots(player);
        ServerPlayNetworking.send(player, new VersionCheckPacket(ExampleMod.version()));
    }

    private static void save(ServerPlayer player, MinecraftServer server) {
        CompoundTag tag = new CompoundTag();
        get(player).writeToNbt(tag, server.registryAccess());
        try {
            NbtIo.write(tag, file(player, server));
        } catch (IOException e) {
            ExampleMod.LOGGER.error("Failed to save adventurer data for " + player.getScoreboardName(), e);
        }
    }

    /** Sends the player's 18 extra slots to their client. */
    public static void syncExtraSlots(ServerPlayer player) {
        // List.copyOf snapshots the items, so later slot changes do not alter the packet.
        ServerPlayNetworking.send(player, new ExtraSlotsSyncPacket(List.copyOf(get(player).extraSlots.getItems())));
    }
}
