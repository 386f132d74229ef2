/*
 * Payload that carries a list of item stacks, one per extra slot, in slot order.
 */
package com.example.network;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Server to client: the 18 extra slots, in order. */
public record ExtraSlotsSyncPacket(List<ItemStack> items) implements CustomPacketPayload {
    public static final Type<ExtraSlotsSyncPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "extra_slots_sync"));
    /**
     * The optional list codec writes the length and then each stack, and it allows empty stacks,
     * so unused slots keep their places. The length is sent rather than fixed at 18.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ExtraSlotsSyncPacket> CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_LIST_STREAM_CODEC, ExtraSlotsSyncPacket::items,
            ExtraSlotsSyncPacket::new);

    @Override public Type<ExtraSlotsSyncPacket> type() { return TYPE; }
}
