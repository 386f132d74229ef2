package com.example;

import com.example.client.*;
import java.nio.file.Files;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Starts the mod from fabric.mod.json once per test JVM, as the loader does once per game. */
public final class TestHost {
    private static boolean started, clientStarted;

    public static MinecraftServer server() throws Exception {
        if (!started) {
            started = true;
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        }
        return new MinecraftServer(Files.createTempDirectory("world"));
    }

    /** A player joins a new server, and the client plays as them. */
    public static ServerPlayer join(String name) throws Exception {
        MinecraftServer server = server();
        if (!clientStarted) {
            clientStarted = true;
            VersionCheckClient.registerClient();
            AdventurerHud.register();
            ManaBarHud.register();
            XpToastHud.register();
            XpLossHud.register();
            SpellCooldownHud.register();
            AdventurerKeybindings.register();
            ModHudText.register();
            LockOnClientHandler.register();
            OldBundleRewardHud.register();
        }
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, name);
        mc.setScreen(null);
        ClientPlayerData.receive(new CompoundTag());
        return server.join(name);
    }
}
