/*
 * Payload that carries a single item stack under the adventurermod:carried_item_sync id.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Server to client: the stack now on the player's cursor. */
public record CarriedItemSyncPacket(ItemStack item) implements CustomPacketPayload {
    public static final Type<CarriedItemSyncPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "carried_item_sync"));
    /**
     * The optional codec is needed so an empty cursor can be sent; the plain item codec refuses
     * empty stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CarriedItemSyncPacket> CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC, CarriedItemSyncPacket::item,
            CarriedItemSyncPacket::new);

    /**
     * Tells the networking layer which registered codec decodes this payload.
     */
    @Override public Type<CarriedItemSyncPacket> type() { return TYPE; }
}
