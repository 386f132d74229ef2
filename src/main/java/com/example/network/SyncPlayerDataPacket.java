/*
 * Payload that carries the whole player-data tag, so the client can rebuild its copy from the same
 * keys the save uses.
 */
package com.example.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: the player's data, as PlayerData.writeToNbt writes it. */
public record SyncPlayerDataPacket(CompoundTag data) implements CustomPacketPayload {
    public static final Type<SyncPlayerDataPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "sync_player_data"));
    /**
     * The tag travels as binary NBT, so its nested lists and compounds arrive intact.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncPlayerDataPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG, SyncPlayerDataPacket::data,
            SyncPlayerDataPacket::new);

    @Override public Type<SyncPlayerDataPacket> type() { return TYPE; }
}
