/*
 * Payload that pairs a text label with an XP amount.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: XP gained, for a HUD toast. */
public record XpGainPacket(String label, int amount) implements CustomPacketPayload {
    public static final Type<XpGainPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "xp_gain"));
    /**
     * The label goes first as a length-prefixed UTF-8 string, then the amount as a VarInt. For
     * example, ("Strength", 12) takes 9 + 1 = 10 bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, XpGainPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, XpGainPacket::label,
            ByteBufCodecs.VAR_INT, XpGainPacket::amount,
            XpGainPacket::new);

    @Override public Type<XpGainPacket> type() { return TYPE; }
}
