/*
 * Payload that carries a map from mastery name to XP, keyed by each enum constant's name as a
 * string.
 */
package com.example.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: weapon-mastery XP by WeaponMasteryType name. */
public record MasterySyncPacket(Map<String, Integer> masteryXp) implements CustomPacketPayload {
    public static final Type<MasterySyncPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "mastery_sync"));
    /**
     * The map goes as a VarInt entry count, then each name as a length-prefixed UTF-8 string and
     * its XP as a VarInt. Decoding fills a fresh HashMap, so entry order is not kept.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MasterySyncPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.<RegistryFriendlyByteBuf, String, Integer, Map<String, Integer>>map(HashMap::new, ByteBufCodecs.STRING_UTF8, ByteBufCodecs.VAR_INT), MasterySyncPacket::masteryXp,
            MasterySyncPacket::new);

    @Override public Type<MasterySyncPacket> type() { return TYPE; }
}
