/*
 * Payload that tells clients the broth colour of the soup cauldron at one block position.
 */
package com.example.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: a soup cauldron's broth colour; -1 clears it. */
public record SoupCauldronActiveSyncPacket(BlockPos pos, int color) implements CustomPacketPayload {
    public static final Type<SoupCauldronActiveSyncPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "soup_cauldron_active_sync"));
    /**
     * The position packs into one long. The colour goes as a fixed four-byte int, so -1 takes four
     * bytes where a VarInt would take five, and an RGB value such as 0x3F76E4 passes through
     * unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SoupCauldronActiveSyncPacket> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SoupCauldronActiveSyncPacket::pos,
            ByteBufCodecs.INT, SoupCauldronActiveSyncPacket::color,
            SoupCauldronActiveSyncPacket::new);

    @Override public Type<SoupCauldronActiveSyncPacket> type() { return TYPE; }
}
