package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.entity.ModEntityTypes;
import com.example.network.*;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ServerTest {
    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("adventurermod", path);
    }

    @Test
    void entrypointRegistersContent() throws Exception {
        MinecraftServer server = TestHost.server();
        for (String item : new String[] {"amaranth_paper", "old_bundle", "crystal_knife", "crystarite_boots", "homemade_soup", "homemade_sandwich"}) {
            assertTrue(BuiltInRegistries.ITEM.containsKey(id(item)), item);
        }
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(id("soup_contents")));
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(id("sandwich_contents")));
        assertSame(ModBlockEntities.SANDWICH, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("sandwich")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("starvy")));
        assertEquals(60.0, ModEntityTypes.MINOTAUR.create(server.overworld()).getAttribute(Attributes.MAX_HEALTH).getValue());
        assertEquals(6.0, ModEntityTypes.NIGHTSTALKER_DRAKE.create(server.overworld()).getAttribute(Attributes.ATTACK_DAMAGE).getValue());
    }

    static <T> T lastReceived(Class<T> type) {
        List<Object> got = List.copyOf(ClientPlayNetworking.RECEIVED);
        for (int i = got.size() - 1; i >= 0; i--) if (type.isInstance(got.get(i))) return type.cast(got.get(i));
        return fail("client got no " + type.getSimpleName());
    }

    @Test
    void joiningPlayerGetsSavedDataStatsAndSyncPackets() throws Exception {
        MinecraftServer server = TestHost.server();
        ServerPlayer first = server.join("Rejoiner");
        PlayerData data = PlayerDataManager.get(first);
        data.level = 4; data.strengthXp = 15000; data.agilityXp = 600; data.magicXp = 15000;
        data.weaponMasteryXp.put(WeaponMasteryType.SWORD, 700);
        data.extraSlots.setItem(1, new ItemStack(Items.PAPER, 5));
        server.leave(first);

        ClientPlayNetworking.RECEIVED.clear();
        ServerPlayer p = server.join("Rejoiner");
        assertEquals(4, PlayerDataManager.get(p).level);
        assertEquals((1 + 2.64) * 1.066, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(4, lastReceived(SyncPlayerDataPacket.class).data().getInt("level").orElseThrow());
        assertEquals(1190, lastReceived(SyncPlayerDataPacket.class).data().getInt("maxMana").orElseThrow());
        assertEquals(700, lastReceived(MasterySyncPacket.class).masteryXp().get("SWORD"));
        assertTrue(ItemStack.matches(new ItemStack(Items.PAPER, 5), lastReceived(ExtraSlotsSyncPacket.class).items().get(1)));
        assertEquals("1.0.0", lastReceived(VersionCheckPacket.class).version());

        p.setSprinting(true);
        server.tickServer();
        assertEquals(1.1, p.getAttribute(Attributes.STEP_HEIGHT).getValue(), 1e-9);
        p.setSprinting(false);
        server.tickServer();
        assertEquals(0.6, p.getAttribute(Attributes.STEP_HEIGHT).getValue(), 1e-9);

        PlayerDataManager.get(p).level = 6;
        server.stopServer();
        server.leave(p);
        assertEquals(6, PlayerDataManager.get(server.join("Rejoiner")).level);
    }

    @Test
    void dashPushesTowardTheChosenSideOncePerCooldown() throws Exception {
        ServerPlayer p = TestHost.server().join("Dasher");
        Vec3[] expected = {new Vec3(0, 0, 1.5), new Vec3(0, 0, -1.5), new Vec3(1.5, 0, 0), new Vec3(-1.5, 0, 0)};
        for (byte dir = 0; dir < 4; dir++) {
            PlayerDataManager.get(p).lastDashTimeMs = 0;
            p.setDeltaMovement(Vec3.ZERO);
            ClientPlayNetworking.send(new DashPacket(dir, 0f, 0f));
            assertEquals(0, p.getDeltaMovement().distanceTo(expected[dir]), 1e-9, "direction " + dir);
            ClientPlayNetworking.send(new DashPacket(dir, 0f, 0f));
            assertEquals(0, p.getDeltaMovement().distanceTo(expected[dir]), 1e-9, "second dash in cooldown");
        }
    }

    @Test
    void extraSlotClickSwapsOrShiftMovesAndSyncsTheClient() throws Exception {
        ServerPlayer p = TestHost.server().join("Clicker");
        PlayerData data = PlayerDataManager.get(p);
        data.extraSlots.setItem(2, new ItemStack(Items.PAPER, 4));
        p.containerMenu.setCarried(new ItemStack(Items.BREAD, 3));

        ClientPlayNetworking.send(new ExtraSlotClickPacket(2, false));
        assertTrue(ItemStack.matches(new ItemStack(Items.BREAD, 3), data.extraSlots.getItem(2)));
        assertTrue(ItemStack.matches(new ItemStack(Items.PAPER, 4), lastReceived(CarriedItemSyncPacket.class).item()));
        assertTrue(ItemStack.matches(new ItemStack(Items.BREAD, 3), lastReceived(ExtraSlotsSyncPacket.class).items().get(2)));

        ClientPlayNetworking.send(new ExtraSlotClickPacket(2, true));
        assertTrue(data.extraSlots.getItem(2).isEmpty());
        assertTrue(ItemStack.matches(new ItemStack(Items.BREAD, 3), p.getInventory().getItem(0)));
        assertTrue(lastReceived(ExtraSlotsSyncPacket.class).items().get(2).isEmpty());
    }
}
