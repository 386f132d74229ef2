/*
 * Payload for one psychic-control update that carries whether the player is sneaking.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: psychic control while use is held. */
public record PsychicControlPacket(boolean sneaking) implements CustomPacketPayload {
    public static final Type<PsychicControlPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "psychic_control"));
    /**
     * The whole body is a single boolean byte holding the sneaking state, so each update costs one
     * byte plus the id.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PsychicControlPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PsychicControlPacket::sneaking,
            PsychicControlPacket::new);

    @Override public Type<PsychicControlPacket> type() { return TYPE; }
}
