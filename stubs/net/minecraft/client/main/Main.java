// Stand-in for the game's launcher: plays the host's part for the example run.
package net.minecraft.client.main;

import com.example.network.*;
import java.awt.image.*;
import java.io.*;
import java.util.*;
import javax.imageio.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class Main {
    /**
     * Runs a fixed script instead of starting the game: entrypoints, a server with one player,
     * four ticks of toggled sprinting, a dash and a slot click sent as packets, one HUD frame
     * written to hud.png and one tooltip printed.
     */
    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, "Adventurer");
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

        mc.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("adventurermod:amaranth_paper"))));
        BufferedImage image = new BufferedImage(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        File png = loader.getGameDir().resolve("hud.png").toFile();
        ImageIO.write(image, "png", png);
        System.out.println("HUD frame, amaranth paper in the offhand, written to " + png + ": " + graphics.texts);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(new Holder.Reference<>("enchantment", Identifier.withDefaultNamespace("sharpness"), new Enchantment()), 5)));
        System.out.println("tooltip of a diamond sword with Sharpness V:");
        sword.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).forEach(line -> System.out.println("  " + line.getString()));
        server.leave(player);
        server.stopServer();
    }
}
