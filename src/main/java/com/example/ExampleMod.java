/*
 * Sets up the mod on load: reads the config, forces the registry classes to load and registers
 * each network payload type with its codec. It then attaches server receivers for dash and
 * extra-slot clicks, and the player-data hooks. Both receivers work on the sender's PlayerData
 * from PlayerDataManager.get, which is the state that manager loads, saves and syncs.
 */
package com.example;

import com.example.config.AdventurerModConfig;
import com.example.entity.ModEntityTypes;
import com.example.network.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "adventurermod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Shortest time between two dashes. */
    private static final long DASH_COOLDOWN_MS = 1000;
    /**
     * Multiplier on the unit push vector; the result is added to the player's velocity.
     */
    private static final double DASH_STRENGTH = 1.5;

    /** This side's mod version, from fabric.mod.json. */
    public static String version() {
        // Falls back to "unknown" when the container is missing; VersionCheckClient compares this
        // string with the server's.
        return FabricLoader.getInstance().getModContainer(MOD_ID)
                .map(c -> c.getMetadata().getVersion().getFriendlyString()).orElse("unknown");
    }

    @Override
    public void onInitialize() {
        AdventurerModConfig.load();
        // Each initialize call only loads its class, and that class's static fields do the
        // registering.
        ModDataComponents.initialize();
        ModItems.initialize();
        ModBlockEntities.initialize();
        ModEntityTypes.initialize();

        // Payload types must be registered with their codecs before they can be sent or received.
        PayloadTypeRegistry.playS2C().register(CarriedItemSyncPacket.TYPE, CarriedItemSyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncPlayerDataPacket.TYPE, SyncPlayerDataPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(HasIncreasedCapacityPacket.TYPE, HasIncreasedCapacityPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(ExtraSlotsSyncPacket.TYPE, ExtraSlotsSyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(XpGainPacket.TYPE, XpGainPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(XpLossPacket.TYPE, XpLossPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MasterySyncPacket.TYPE, MasterySyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(StarvyCarrySyncPacket.TYPE, StarvyCarrySyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(SoupCauldronActiveSyncPacket.TYPE, SoupCauldronActiveSyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(VersionCheckPacket.TYPE, VersionCheckPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(FirstSpellPacket.TYPE, FirstSpellPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(SecondSpellPacket.TYPE, SecondSpellPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(DashPacket.TYPE, DashPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(PsychicControlPacket.TYPE, PsychicControlPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ExtraSlotClickPacket.TYPE, ExtraSlotClickPacket.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(DashPacket.TYPE, (packet, context) -> dash(context.player(), packet));
        ServerPlayNetworking.registerGlobalReceiver(ExtraSlotClickPacket.TYPE, (packet, context) -> clickExtraSlot(context.player(), packet));

        PlayerDataManager.register();
    }

    /** Pushes the player toward the chosen side of where they look, once per cooldown. */
    private static void dash(ServerPlayer player, DashPacket packet) {
        PlayerData data = PlayerDataManager.get(player);
        long now = System.currentTimeMillis();
        // Wall-clock cooldown: after a dash accepted at 5000 ms, a request at 5800 ms is dropped
        // (800 < 1000) and one at 6000 ms passes; rejected requests leave the stamp unchanged, so
        // spamming does not extend the wait.
        if (now - data.lastDashTimeMs < DASH_COOLDOWN_MS) return;
        data.lastDashTimeMs = now;

        double yaw = Math.toRadians(packet.yRot());
        double pitch = Math.toRadians(packet.xRot());
        // Yaw 0 looks toward +Z; the player's left is then +X.
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        // Horizontal unit vector to the left that ignores pitch: at yaw 90° the look is (-cos
        // pitch, -sin pitch, 0), toward -X, and left is (0, 0, 1).
        Vec3 left = new Vec3(Math.cos(yaw), 0, Math.sin(yaw));
        // Direction 1 is back, 2 is left and 3 is right; any other value is forward.
        Vec3 push = switch (packet.direction()) {
            case 1 -> look.scale(-1);
            case 2 -> left;
            case 3 -> left.scale(-1);
            default -> look;
        };
        player.setDeltaMovement(player.getDeltaMovement().add(push.scale(DASH_STRENGTH)));
        // Marks the velocity as changed so the server sends it to the client; without it the
        // client, which drives its own movement, would not see the push.
        player.hurtMarked = true;
    }

    /**
     * Swaps the cursor's stack with the extra slot, or with shift moves the slot's stack into the
     * inventory (what does not fit stays), then syncs the cursor and the slots.
     */
    private static void clickExtraSlot(ServerPlayer player, ExtraSlotClickPacket packet) {
        PlayerData data = PlayerDataManager.get(player);
        if (packet.slot() < 0 || packet.slot() >= data.extraSlots.getContainerSize()) return;
        ItemStack inSlot = data.extraSlots.getItem(packet.slot());
        if (packet.shift()) {
            // Inventory.add shrinks the stack it is given by what it placed, so inSlot, which is
            // still in the slot, keeps only the leftover.
            player.getInventory().add(inSlot);
            if (inSlot.isEmpty()) data.extraSlots.setItem(packet.slot(), ItemStack.EMPTY);
        } else {
            // A plain click swaps the cursor and slot stacks; either may be empty.
            data.extraSlots.setItem(packet.slot(), player.containerMenu.getCarried());
            player.containerMenu.setCarried(inSlot);
        }
        // The cursor changed outside the menu's own slot handling, so it is synced explicitly,
        // followed by the extra slots.
        ServerPlayNetworking.send(player, new CarriedItemSyncPacket(player.containerMenu.getCarried()));
        PlayerDataManager.syncExtraSlots(player);
    }
}
