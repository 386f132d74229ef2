// Stand-in for Fabric API's ServerPlayNetworking: one client, in this process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Stand-in: what the server has received, in order. */
    public static final List<CustomPacketPayload> RECEIVED = new ArrayList<>();
    private ServerPlayNetworking() {}
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        // Ignores player and hands the payload straight to the one client, where Fabric API sends
        // it over that player's connection.
        ClientPlayNetworking.deliver(PayloadTypeRegistry.playS2C().transmit(payload, new RegistryFriendlyByteBuf()));
    }
    /** Stand-in: hands a payload that crossed from the client to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(ServerPlayer player, T payload) {
        RECEIVED.add(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type().id());
        if (handler != null) handler.receive(payload, new Context() {
            @Override public ServerPlayer player() { return player; }
            @Override public MinecraftServer server() { return player.level().getServer(); }
        });
    }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
    public interface Context {
        ServerPlayer player();
        MinecraftServer server();
    }
}
