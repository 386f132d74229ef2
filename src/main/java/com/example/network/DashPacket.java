/*
 * Payload for a dash request: a direction code plus the player's yaw and pitch at the moment of
 * the dash.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: dash; direction 0=forward, 1=backward, 2=left, 3=right, with the look angles. */
public record DashPacket(byte direction, float yRot, float xRot) implements CustomPacketPayload {
    public static final Type<DashPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "dash"));
    /**
     * Fields go in record order: one byte, then two four-byte floats, nine bytes in all. They
     * decode in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DashPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.BYTE, DashPacket::direction,
            ByteBufCodecs.FLOAT, DashPacket::yRot,
            ByteBufCodecs.FLOAT, DashPacket::xRot,
            DashPacket::new);

    @Override public Type<DashPacket> type() { return TYPE; }
}
