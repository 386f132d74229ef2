// Stand-in for Minecraft's server: one world folder, players joining and leaving, ticks.
package net.minecraft.server;

import java.nio.file.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Path worldDir;
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }
    /** Stand-in: a client connects as this player. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.connection = new ServerGamePacketListenerImpl(player);
        playerList.getPlayers().add(player);
        ClientPlayNetworking.connection = player;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new ClientPacketListener(), ClientPlayNetworking::send, Minecraft.getInstance());
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, p -> ServerPlayNetworking.send(player, p), this);
        return player;
    }
    public void leave(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, this);
        playerList.getPlayers().remove(player);
    }
    /**
     * Only the end-of-tick event fires here; unlike Minecraft, no world is ticked.
     */
    public void tickServer() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
    public void stopServer() { ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this); }
}
