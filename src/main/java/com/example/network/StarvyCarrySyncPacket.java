/*
 * Payload that carries the carried Starvy's saved data as one compound tag.
 */
package com.example.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: the carried Starvy's data, empty when none is carried. */
public record StarvyCarrySyncPacket(CompoundTag tag) implements CustomPacketPayload {
    public static final Type<StarvyCarrySyncPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "starvy_carry_sync"));
    /**
     * The tag is written as binary NBT with all nested entries. An empty compound stands for no
     * Starvy, so there is no separate flag.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, StarvyCarrySyncPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG, StarvyCarrySyncPacket::tag,
            StarvyCarrySyncPacket::new);

    @Override public Type<StarvyCarrySyncPacket> type() { return TYPE; }
}
