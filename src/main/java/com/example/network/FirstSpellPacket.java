/*
 * Empty payload whose arrival alone is the request to cast.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: cast the tier 2 spell. */
public record FirstSpellPacket() implements CustomPacketPayload {
    public static final Type<FirstSpellPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "first_spell"));
    /**
     * A unit codec writes no bytes and decodes to this one instance, which suits a record with no
     * fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FirstSpellPacket> CODEC = StreamCodec.unit(new FirstSpellPacket());

    @Override public Type<FirstSpellPacket> type() { return TYPE; }
}
