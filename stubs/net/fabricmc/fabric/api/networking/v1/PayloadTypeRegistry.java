// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> S2C = new PayloadTypeRegistry<>("play_s2c");
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> C2S = new PayloadTypeRegistry<>("play_c2s");
    private final String name;
    private final Map<Identifier, StreamCodec<? super B, ? extends CustomPacketPayload>> codecs = new HashMap<>();
    private PayloadTypeRegistry(String name) { this.name = name; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> playS2C() { return S2C; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> playC2S() { return C2S; }
    /**
     * Returns the type itself, where Fabric API returns a CustomPacketPayload.TypeAndCodec.
     */
    public <T extends CustomPacketPayload> CustomPacketPayload.Type<T> register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        if (codecs.putIfAbsent(type.id(), codec) != null) throw new IllegalArgumentException("Packet type " + type + " is already registered!");
        return type;
    }
    /** Stand-in for the wire: encodes through the type's codec and decodes what came across. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T transmit(T payload, B buf) {
        StreamCodec<B, T> codec = (StreamCodec<B, T>) codecs.get(payload.type().id());
        if (codec == null) throw new IllegalArgumentException("Packet type " + payload.type().id() + " is not registered in " + name);
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
