/*
 * Payload that carries one lost XP amount.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: level XP lost. */
public record XpLossPacket(int amount) implements CustomPacketPayload {
    public static final Type<XpLossPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "xp_loss"));
    /**
     * The amount goes as a VarInt: one byte up to 127, two bytes for an amount like 200, and five
     * bytes for any negative value.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, XpLossPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, XpLossPacket::amount,
            XpLossPacket::new);

    @Override public Type<XpLossPacket> type() { return TYPE; }
}
