package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.*;
import com.example.entity.ModEntityTypes;
import com.example.entity.MinotaurEntity;
import com.example.network.*;

import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class InputTest {
    final Minecraft mc = Minecraft.getInstance();

    static List<CustomPacketPayload> sentDuring(Runnable action) {
        int before = ServerPlayNetworking.RECEIVED.size();
        action.run();
        return List.copyOf(ServerPlayNetworking.RECEIVED.subList(before, ServerPlayNetworking.RECEIVED.size()));
    }

    @Test
    void keysSendSpellDashAndRateLimitedPsychicPackets() throws Exception {
        TestHost.join("Keys");
        AdventurerKeybindings.FIRST_SPELL_KEY.click();
        AdventurerKeybindings.SECOND_SPELL_KEY.click();
        assertEquals(List.of(new FirstSpellPacket(), new SecondSpellPacket()), sentDuring(mc::tick));
        assertEquals(org.lwjgl.glfw.GLFW.GLFW_KEY_R, AdventurerKeybindings.DASH_KEY.getDefaultKey());

        mc.player.setYRot(30f);
        mc.player.setXRot(-5f);
        mc.options.keyLeft.setDown(true);
        AdventurerKeybindings.DASH_KEY.click();
        assertEquals(List.of(new DashPacket((byte) 2, 30f, -5f)), sentDuring(mc::tick));
        mc.options.keyLeft.setDown(false);

        mc.options.keyUse.setDown(true);
        assertEquals(List.of(), sentDuring(mc::tick), "no psychic packets without PSYCHIC");
        PlayerData data = new PlayerData();
        data.setSkillTier2(Skill.PSYCHIC);
        CompoundTag tag = new CompoundTag();
        data.writeToNbt(tag, mc.level.registryAccess());
        ClientPlayerData.receive(tag);
        mc.player.setShiftKeyDown(true);
        assertEquals(List.of(new PsychicControlPacket(true)), sentDuring(() -> { mc.tick(); mc.tick(); }));
        Thread.sleep(210);
        mc.player.startUsingItem(net.minecraft.world.entity.InteractionHand.MAIN_HAND);
        assertEquals(List.of(), sentDuring(mc::tick), "not while using an item");
        mc.player.stopUsingItem();
        assertEquals(1, sentDuring(mc::tick).size());
        mc.options.keyUse.setDown(false);
    }

    @Test
    void extraSlotsPanelAnswersForItsAreaSendsClicksAndDrawsSlots() throws Exception {
        TestHost.join("Panel");
        mc.setScreen(new InventoryScreen(mc.player));
        // 427 x 240 window: the inventory's left edge is 125, the 62 px panel ends 2 px before it.
        assertTrue(ExtraSlotsPanel.isOverPanel(61, 37));
        assertTrue(ExtraSlotsPanel.isOverPanel(122, 152));
        assertFalse(ExtraSlotsPanel.isOverPanel(60, 37));
        assertFalse(ExtraSlotsPanel.isOverPanel(123, 37));
        assertFalse(ExtraSlotsPanel.isOverPanel(61, 153));

        assertEquals(List.of(new ExtraSlotClickPacket(4, true)), sentDuring(() -> ExtraSlotsPanel.mouseClicked(61 + 4 + 18 + 5, 37 + 4 + 18 + 5, 0, true)));
        assertEquals(List.of(), sentDuring(() -> ExtraSlotsPanel.mouseClicked(62, 38, 0, false)), "border");

        List<ItemStack> items = new java.util.ArrayList<>(Collections.nCopies(18, ItemStack.EMPTY));
        items.set(17, new ItemStack(Items.PAPER, 5));
        ExtraSlotsClientState.setItems(items);
        BufferedImage image = TestHost.image();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        ExtraSlotsPanel.render(graphics);
        for (int i = 0; i < 18; i++) assertEquals(0xFF8B8B8B, image.getRGB(61 + 4 + (i % 3) * 18, 37 + 4 + (i / 3) * 18), "slot " + i);
        assertEquals(1, graphics.items.size());
        assertTrue(graphics.items.get(0).is(Items.PAPER));
    }

    @Test
    void lockOnFollowsTheTargetAndLetsGo() throws Exception {
        TestHost.join("Locker");
        MinotaurEntity target = ModEntityTypes.MINOTAUR.create(mc.level);
        target.setPos(0, 0, 10);
        mc.attack(target);
        mc.tick();
        assertEquals(0f, mc.player.getYRot(), 1e-3);
        target.setPos(10, 0, 0);
        mc.tick();
        assertEquals(-90f, mc.player.getYRot(), 1e-3);

        target.setHealth(0);
        mc.tick();
        target.setHealth(10);
        target.setPos(0, 0, 10);
        mc.tick();
        assertEquals(-90f, mc.player.getYRot(), 1e-3, "let go on death");

        mc.attack(target);
        target.setPos(0, 0, 16);
        mc.tick();
        target.setPos(-5, 0, 0);
        mc.tick();
        assertEquals(-90f, mc.player.getYRot(), 1e-3, "let go at 16 blocks");

        mc.attack(target);
        mc.player.setShiftKeyDown(true);
        mc.tick();
        mc.player.setShiftKeyDown(false);
        target.setPos(0, 0, 3);
        mc.tick();
        assertEquals(-90f, mc.player.getYRot(), 1e-3, "let go on sneaking");
    }

    @Test
    void versionMismatchWarnsInChat() throws Exception {
        ServerPlayer player = TestHost.join("Versions");
        ServerPlayNetworking.send(player, new VersionCheckPacket(ExampleMod.version()));
        assertTrue(mc.player.chat.isEmpty());
        ServerPlayNetworking.send(player, new VersionCheckPacket("0.9.0"));
        assertEquals("Adventurer Mod version mismatch: server has 0.9.0, you have 1.0.0", mc.player.chat.get(0).getString());
    }
}
