// Stand-in for Fabric API's ClientPlayNetworking: one server, in this process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Stand-in: what the client has received, in order. */
    public static final List<CustomPacketPayload> RECEIVED = new ArrayList<>();
    /** Stand-in: the server-side player this client plays as; set when it joins. */
    public static ServerPlayer connection;
    private ClientPlayNetworking() {}
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }
    public static void send(CustomPacketPayload payload) {
        if (connection == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.deliver(connection, PayloadTypeRegistry.playC2S().transmit(payload, new RegistryFriendlyByteBuf()));
    }
    /** Stand-in: hands a payload that crossed from the server to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(T payload) {
        RECEIVED.add(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type().id());
        // The handler runs at once with an empty context; Fabric's context offers client and
        // player.
        if (handler != null) handler.receive(payload, new Context() {});
    }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
    public interface Context {}
}
