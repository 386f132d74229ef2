package com.example;

import com.example.client.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** Starts the mod from fabric.mod.json once per test JVM, as the loader does once per game. */
public final class TestHost {
    private static boolean started;
    private static boolean clientStarted;

    public static synchronized void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    /** Registers the client parts that ExampleModClient's entrypoint registers. */
    public static synchronized void startClient() {
        start();
        if (clientStarted) return;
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

    /** A player joins a new server, and the client plays as them. */
    public static ServerPlayer join(String name) throws Exception {
        startClient();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, name);
        mc.setScreen(null);
        ClientPlayerData.receive(new net.minecraft.nbt.CompoundTag());
        return server().join(name);
    }

    /** Draws one HUD frame into the image, the size of the stand-in's window. */
    public static GuiGraphicsExtractor frame(BufferedImage image) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        return graphics;
    }

    public static GuiGraphicsExtractor frame() {
        return frame(image());
    }

    public static BufferedImage image() {
        return new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
    }

    public static MinecraftServer server() throws Exception {
        start();
        return new MinecraftServer(Files.createTempDirectory("world"));
    }
}
