// Stand-in for Minecraft's ClientPacketListener: the client's connection, of which nothing is read.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}
