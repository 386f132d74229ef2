/*
 * Payload naming one extra slot by index, together with whether shift was held.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: a click on an extra slot, with or without shift. */
public record ExtraSlotClickPacket(int slot, boolean shift) implements CustomPacketPayload {
    public static final Type<ExtraSlotClickPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "extra_slot_click"));
    /**
     * The index goes as a VarInt, so indices up to 127, such as 17, take one byte. The shift flag
     * follows as a single byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ExtraSlotClickPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ExtraSlotClickPacket::slot,
            ByteBufCodecs.BOOL, ExtraSlotClickPacket::shift,
            ExtraSlotClickPacket::new);

    @Override public Type<ExtraSlotClickPacket> type() { return TYPE; }
}
