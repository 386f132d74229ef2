// Stand-in for the game's launcher: plays the host's part for the example run.
package net.minecraft.client.main;

import com.example.network.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

public class Main {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        MinecraftServer server = new MinecraftServer(loader.getGameDir().resolve("world"));
        ServerPlayer player = server.join("Adventurer");
        System.out.println("Joined; world folder " + server.getWorldPath(net.minecraft.world.level.storage.LevelResource.ROOT));
        for (int tick = 0; tick < 4; tick++) {
            player.setSprinting(tick % 2 == 0);
            server.tickServer();
            System.out.println("tick " + tick + ": sprinting=" + player.isSprinting()
                    + " step height=" + player.getAttribute(Attributes.STEP_HEIGHT).getValue());
        }
        player.setYRot(90f);
        ClientPlayNetworking.send(new DashPacket((byte) 0, player.getYRot(), player.getXRot()));
        System.out.println("after dash: motion " + player.getDeltaMovement());
        player.containerMenu.setCarried(new ItemStack(Items.BREAD, 3));
        ClientPlayNetworking.send(new ExtraSlotClickPacket(0, false));
        System.out.println("server received:");
        ServerPlayNetworking.RECEIVED.forEach(p -> System.out.println("  " + p));
        System.out.println("client received:");
        ClientPlayNetworking.RECEIVED.forEach(p -> System.out.println("  " + p));
        server.leave(player);
        server.stopServer();
    }
}
