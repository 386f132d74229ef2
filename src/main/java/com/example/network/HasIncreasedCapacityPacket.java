/*
 * Payload that carries a single flag, sent from server to client, for whether the extra slots are
 * unlocked.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: whether the extra slots are unlocked. */
public record HasIncreasedCapacityPacket(boolean has) implements CustomPacketPayload {
    public static final Type<HasIncreasedCapacityPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "has_increased_capacity"));
    /**
     * The whole body is one boolean byte, and true means unlocked.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HasIncreasedCapacityPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, HasIncreasedCapacityPacket::has,
            HasIncreasedCapacityPacket::new);

    @Override public Type<HasIncreasedCapacityPacket> type() { return TYPE; }
}
