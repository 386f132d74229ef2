/*
 * Client side of the version check: when the server's VersionCheckPacket arrives, its version is
 * compared with this client's, and a yellow chat line reports any difference.
 */
package com.example;

import com.example.network.VersionCheckPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Warns in chat when the server runs another version of the mod than this client. */
public class VersionCheckClient {
    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(VersionCheckPacket.TYPE, (packet, context) -> {
            String mine = ExampleMod.version();
            // Equal strings, or no local player yet, mean no message.
            if (mine.equals(packet.version()) || Minecraft.getInstance().player == null) return;
            // false sends the line to chat rather than the action bar.
            Minecraft.getInstance().player.displayClientMessage(Component.literal("Adventurer Mod version mismatch: server has "
                    + packet.version() + ", you have " + mine).withStyle(ChatFormatting.YELLOW), false);
        });
    }
}
