package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.network.*;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class NetworkTest {
    record Unregistered() implements CustomPacketPayload {
        @Override public Type<Unregistered> type() { return new Type<>(Identifier.fromNamespaceAndPath("adventurermod", "nope")); }
    }

    @Test
    void everyPayloadCrossesThroughItsCodecAndArrivesEqual() throws Exception {
        ServerPlayer player = TestHost.server().join("Wire");
        CompoundTag tag = new CompoundTag();
        tag.putString("name", "Starvy");
        tag.putInt("hunger", 3);
        List<CustomPacketPayload> toClient = List.of(new CarriedItemSyncPacket(new ItemStack(Items.BREAD, 2)),
                new SyncPlayerDataPacket(tag), new HasIncreasedCapacityPacket(true),
                new ExtraSlotsSyncPacket(List.of(ItemStack.EMPTY, new ItemStack(Items.PAPER, 9))),
                new XpGainPacket("Strength", 12), new XpLossPacket(40), new MasterySyncPacket(Map.of("SWORD", 1200, "BOW", 3)),
                new StarvyCarrySyncPacket(tag), new SoupCauldronActiveSyncPacket(new BlockPos(1, -60, 3), 0x3F76E4),
                new VersionCheckPacket("1.2.3"));
        for (CustomPacketPayload p : toClient) {
            ServerPlayNetworking.send(player, p);
            CustomPacketPayload got = ClientPlayNetworking.RECEIVED.get(ClientPlayNetworking.RECEIVED.size() - 1);
            assertNotSame(p, got);
            assertEquals(p.toString(), got.toString());
        }
        for (CustomPacketPayload p : List.of(new FirstSpellPacket(), new SecondSpellPacket(), new DashPacket((byte) 2, 45f, -10f),
                new PsychicControlPacket(true), new ExtraSlotClickPacket(17, true))) {
            ClientPlayNetworking.send(p);
            assertEquals(p, ServerPlayNetworking.RECEIVED.get(ServerPlayNetworking.RECEIVED.size() - 1));
        }
        assertThrows(IllegalArgumentException.class, () -> ClientPlayNetworking.send(new Unregistered()));
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(player, new Unregistered()));
    }

    @Test
    void itemContentsCrossThroughTheirCodecs() {
        SoupContents soup = new SoupContents(7, 8.5f, List.of(new SoupContents.Effect(MobEffects.SPEED, 1250, 1, false),
                new SoupContents.Effect(MobEffects.POISON, 100, 0, true)));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        SoupContents.STREAM_CODEC.encode(buf, soup);
        assertEquals(soup, SoupContents.STREAM_CODEC.decode(buf));

        SandwichContents sandwich = new SandwichContents(List.of(new ItemStack(Items.BREAD), new ItemStack(Items.COOKED_BEEF)), 13, 18.8f);
        buf = new RegistryFriendlyByteBuf();
        SandwichContents.STREAM_CODEC.encode(buf, sandwich);
        assertEquals(sandwich.toString(), SandwichContents.STREAM_CODEC.decode(buf).toString());
    }
}
