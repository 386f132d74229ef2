package com.example;

import java.nio.file.Files;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** Starts the mod from fabric.mod.json once per test JVM, as the loader does once per game. */
public final class TestHost {
    private static boolean started;

    public static synchronized void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public static MinecraftServer server() throws Exception {
        start();
        return new MinecraftServer(Files.createTempDirectory("world"));
    }
}
