// Stand-in for Minecraft's RegistryFriendlyByteBuf (stubs/: not the real game).
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
