package com.example;

import java.nio.file.Files;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Starts the mod's entrypoints from fabric.mod.json once per test JVM, as the loader does once per game. */
public final class TestHost {
    private static boolean started;

    /** A new server, with the client in a new world. */
    public static MinecraftServer server() throws Exception {
        // Entrypoints run once per JVM because their registries are static and registering an id
        // twice throws; later calls reuse them.
        if (!started) {
            started = true;
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        // Each call gets a fresh client level and a fresh temp world, so tests share no world
        // state.
        Minecraft.getInstance().level = new ClientLevel();
        return new MinecraftServer(Files.createTempDirectory("world"));
    }

    /** A player joins a new server, and the client plays as them. */
    public static ServerPlayer join(String name) throws Exception {
        MinecraftServer server = server();
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(mc.level, name);
        mc.setScreen(null);
        return server.join(name);
    }
}
