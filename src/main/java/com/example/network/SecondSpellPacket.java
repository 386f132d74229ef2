/*
 * Empty payload whose arrival alone is the request to cast.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: cast the tier 4 spell. */
public record SecondSpellPacket() implements CustomPacketPayload {
    public static final Type<SecondSpellPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "second_spell"));
    /**
     * A unit codec writes no bytes and decodes to this one instance, which suits a record with no
     * fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SecondSpellPacket> CODEC = StreamCodec.unit(new SecondSpellPacket());

    @Override public Type<SecondSpellPacket> type() { return TYPE; }
}
