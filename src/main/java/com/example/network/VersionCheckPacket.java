/*
 * Payload that carries one version string from server to client.
 */
package com.example.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: the server's mod version. */
public record VersionCheckPacket(String version) implements CustomPacketPayload {
    public static final Type<VersionCheckPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "version_check"));
    /**
     * The string goes as a VarInt byte length followed by its UTF-8 bytes, so "1.2.3" takes six
     * bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VersionCheckPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, VersionCheckPacket::version,
            VersionCheckPacket::new);

    @Override public Type<VersionCheckPacket> type() { return TYPE; }
}
