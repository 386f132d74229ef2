// Stand-in for Minecraft's dedicated/integrated server (stubs/: not the real game).
package net.minecraft.server;

public class MinecraftServer {
}
