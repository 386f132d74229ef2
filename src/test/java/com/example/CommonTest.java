/*
 * JUnit tests that drive player data, skill rolls, stat modifiers, config loading, registration,
 * joining and networking, then check saved tags, attribute values and received payloads.
 * PlayerData round-trips through NBT with an empty lookup provider. Server tests join players on a
 * TestHost server and read arrivals from the static RECEIVED lists; those lists persist across
 * tests, so checks look only at the newest payloads.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.AdventurerModConfig;
import com.example.entity.ModEntityTypes;
import com.example.network.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class CommonTest {
    static final HolderLookup.Provider PROVIDER = new HolderLookup.Provider() {};
    /**
     * The config file under the loader's config directory. loadConfig writes it, and the backup
     * check looks for a sibling file beside it.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("adventurermod/adventurermod.json");
    /**
     * A player used by the stat tests. JUnit creates a new test object per method, so each test
     * gets its own player.
     */
    final ServerPlayer p = new ServerPlayer(null, "stats");

    static CompoundTag save(PlayerData d) {
        CompoundTag tag = new CompoundTag();
        d.writeToNbt(tag, PROVIDER);
        return tag;
    }

    static PlayerData reload(CompoundTag tag) {
        PlayerData back = new PlayerData();
        back.readFromNbt(tag, PROVIDER);
        return back;
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("adventurermod", path);
    }

    static <T> T lastReceived(Class<T> type) {
        // The filter keeps matches in arrival order and reduce keeps the last one, giving the
        // newest of that type. orElseThrow fails the test when none has arrived.
        return type.cast(ClientPlayNetworking.RECEIVED.stream().filter(type::isInstance).reduce((a, b) -> b).orElseThrow());
    }

    // Writes the config (deletes it for null), loads it, and returns what the load left.
    static String loadConfig(String content) throws Exception {
        // A fresh instance comes first, so values from an earlier load cannot survive into this
        // one.
        AdventurerModConfig.INSTANCE = new AdventurerModConfig();
        Files.createDirectories(CONFIG.getParent());
        if (content == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, content);
        AdventurerModConfig.load();
        return Files.readString(CONFIG);
    }

    @Test
    void savesAndLoadsEveryField() {
        PlayerData d = new PlayerData();
        d.level = 1; d.levelXp = 2; d.strengthXp = 3; d.agilityXp = 4; d.defenceXp = 5; d.magicXp = 6; d.mana = 7;
        d.maxMana = 8; d.spellCooldownTicks = 9; d.spellCooldownMaxTicks = 10; d.secondSpellCooldownTicks = 11;
        d.secondSpellCooldownMaxTicks = 12; d.grimoiresUsed = 13;
        d.setSkillTier1(Skill.IRON_SKIN); d.setSkillTier2(Skill.PSYCHIC); d.setSkillTier3(Skill.VAMPIRISM);
        d.setSkillTier4(Skill.FIREBALL); d.setSkillTier5(Skill.LAST_STAND);
        d.seenSkills.add(Skill.FIREBALL);
        d.extraSlots.setItem(4, new ItemStack(Items.BREAD));
        d.questProgress.add("slay_minotaur", 3);
        d.weaponMasteryXp.put(WeaponMasteryType.AXE, 250);
        CompoundTag tag = save(d);
        // The saved tag has exactly 22 top-level keys, so adding or dropping a saved field changes
        // this count.
        assertEquals(22, tag.keySet().size());
        assertEquals(tag, save(reload(tag)));
        assertEquals(8, reload(tag).maxMana);
    }

    @Test
    void loadMigratesTheLegacySkillAndDropsUnknownNamesAndBadSlots() {
        CompoundTag tag = new CompoundTag(), mastery = new CompoundTag();
        // A legacy skill entry whose prefix is not a tier digit loads into tier 1. With the prefix
        // 2, set further down, it loads into tier 2.
        tag.putString("skill", "x:LAST_STAND");
        // An unknown skill name leaves tier 3 empty instead of failing the load.
        tag.putString("skillTier3", "3:GONE");
        ListTag seen = new ListTag(), slots = new ListTag();
        seen.add(StringTag.valueOf("GONE"));
        seen.add(StringTag.valueOf("FIREBALL"));
        tag.put("seenSkills", seen);
        // Only BOW survives the load, as the map assert shows, so SPEAR is dropped.
        mastery.putInt("SPEAR", 5);
        mastery.putInt("BOW", 9);
        tag.put("weaponMasteryXp", mastery);
        // Slot 0 gets an unknown item id, 18 lies past the last extra slot, and 1 gets paper. Only
        // the paper is kept.
        for (int i : new int[] {0, 18, 1}) {
            CompoundTag item = new CompoundTag(), slot = new CompoundTag();
            item.putString("id", i == 0 ? "nope:thing" : "minecraft:paper");
            slot.putInt("Slot", i);
            slot.put("Item", item);
            slots.add(slot);
        }
        tag.put("extraSlots", slots);

        PlayerData b = reload(tag);
        assertEquals(Skill.LAST_STAND, b.getSkillTier1());
        assertNull(b.getSkillTier3());
        assertEquals(Set.of(Skill.FIREBALL), b.seenSkills);
        assertEquals(Map.of(WeaponMasteryType.BOW, 9), b.weaponMasteryXp);
        // distinct folds the repeated empty slots into one air entry, so the list reads air from
        // slot 0 and then the paper in slot 1.
        assertEquals("[0 minecraft:air, 1 minecraft:paper]", b.extraSlots.getItems().stream().distinct().toList().toString());
        tag.putString("skill", "2:PSYCHIC");
        assertEquals(Skill.PSYCHIC, reload(tag).getSkillTier2());
    }

    /**
     * For a fresh PlayerData, 500 level XP is the first amount that allows levelling. Reaching
     * MAX_LEVEL blocks levelling whatever the XP.
     */
    @Test
    void canLevelUpFollowsRequirementsUntilMaxLevel() {
        PlayerData d = new PlayerData();
        d.levelXp = 499;
        assertFalse(d.canLevelUp());
        d.levelXp = 500;
        assertTrue(d.canLevelUp());
        d.level = PlayerData.MAX_LEVEL;
        assertFalse(d.canLevelUp());
    }

    /**
     * Across 20 rounds, two tier-2 rolls give two different tier-2 skills. The seen set then holds
     * only IRON_SKIN plus those two, so older tier-2 picks are cleared while IRON_SKIN stays.
     */
    @Test
    void rollsTheTierWithoutRepeatsThenClearsOnlyThatTier() {
        PlayerData d = new PlayerData();
        d.seenSkills.add(Skill.IRON_SKIN);
        for (int i = 0; i < 20; i++) {
            Skill first = SkillRoller.roll(d, 2), second = SkillRoller.roll(d, 2);
            assertEquals(List.of(2, 2), List.of(first.grimTier, second.grimTier));
            assertEquals(EnumSet.of(Skill.IRON_SKIN, first, second), d.seenSkills);
            assertNotEquals(first, second);
        }
    }

    /**
     * Applying strength 12 twice gives the same attack damage as applying it once, so the modifier
     * replaces itself rather than stacking. Strength 0 leaves the base 1.0.
     */
    @Test
    void statModifiersReplaceRatherThanStackAndClearAtTierZero() {
        StatApplier.applyStrength(p, 12);
        StatApplier.applyStrength(p, 12);
        StatApplier.applyAgility(p, 5);
        StatApplier.applyDefence(p, 12);
        assertEquals((1 + 2.64) * 1.066, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(4.0 * 1.5, p.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
        assertEquals(0.06, p.getAttribute(Attributes.KNOCKBACK_RESISTANCE).getValue(), 1e-9);
        StatApplier.applyStrength(p, 0);
        assertEquals(1.0, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
    }

    /**
     * Mana of 5000 is above the new maximum and is cut down to it, so mana and maxMana both read
     * 1779 with both mana-control bonuses set.
     */
    @Test
    void magicSetsMaxManaWithBothBonusesAndCutsManaDown() {
        PlayerData d = PlayerDataManager.get(p);
        d.manaControlBonusApplied = true;
        d.advancedManaControlBonusApplied = true;
        d.mana = 5000;
        StatApplier.applyMagic(p, 12);
        assertEquals(List.of(1779, 1779, 81), List.of(d.maxMana, d.mana, d.manaRegenInterval));
    }

    /**
     * A missing file, an empty file or malformed JSON all end with defaults written. A version-1
     * file keeps its own values, and a version-0 file is backed up and then replaced.
     */
    @Test
    void configKeepsACurrentFileBacksUpAnOlderOneAndElseWritesTheDefaults() throws Exception {
        for (String content : new String[] {null, "", "{not json"}) {
            assertTrue(loadConfig(content).contains("\"oldBundleChance\": 0.02"), content);
        }
        loadConfig("{\"configVersion\": 1, \"dropRates\": {\"oldBundleChance\": 0.5}}");
        assertEquals(0.5f, AdventurerModConfig.INSTANCE.dropRates.oldBundleChance);
        // nanoTime makes this content unique to the run, so a backup left by an earlier run cannot
        // match.
        String old = "{\"configVersion\": 0, \"run\": " + System.nanoTime() + "}";
        assertTrue(loadConfig(old).contains("\"oldBundleChance\": 0.02"));
        assertEquals(old, Files.readString(CONFIG.resolveSibling("adventurermod.json.bak-0")));
    }

    /**
     * Checks that items, a data component, a block entity type and the minotaur's attributes are
     * present. The 60 health is the value that ModEntityTypes.initialize attaches.
     */
    @Test
    void entrypointRegistersContent() throws Exception {
        MinecraftServer server = TestHost.server();
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("amaranth_paper")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("old_bundle")));
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(id("soup_contents")));
        assertSame(ModBlockEntities.SANDWICH, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("sandwich")));
        assertEquals(60.0, ModEntityTypes.MINOTAUR.create(server.overworld()).getAttribute(Attributes.MAX_HEALTH).getValue());
    }

    @Test
    void joiningPlayerGetsSavedDataStatsAndSyncPackets() throws Exception {
        MinecraftServer server = TestHost.server();
        ServerPlayer first = server.join("Rejoiner");
        PlayerData data = PlayerDataManager.get(first);
        // 15000 strength XP must give the same attack damage the stat test expects from
        // applyStrength at 12, so stats are reapplied from saved data on join.
        data.level = 4; data.strengthXp = 15000; data.agilityXp = 600;
        data.weaponMasteryXp.put(WeaponMasteryType.SWORD, 700);
        data.extraSlots.setItem(1, new ItemStack(Items.PAPER, 5));
        server.leave(first);

        ServerPlayer p = server.join("Rejoiner");
        assertEquals((1 + 2.64) * 1.066, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(4, lastReceived(SyncPlayerDataPacket.class).data().getInt("level").orElseThrow());
        assertEquals(700, lastReceived(MasterySyncPacket.class).masteryXp().get("SWORD"));
        assertEquals("5 minecraft:paper", lastReceived(ExtraSlotsSyncPacket.class).items().get(1).toString());
        assertEquals("1.0.0", lastReceived(VersionCheckPacket.class).version());
        // Each sprint state is checked after one tick: sprinting lifts step height to 1.1, and
        // walking returns it to the player's base of 0.6.
        for (boolean sprinting : new boolean[] {true, false}) {
            p.setSprinting(sprinting);
            server.tickServer();
            assertEquals(sprinting ? 1.1 : 0.6, p.getAttribute(Attributes.STEP_HEIGHT).getValue(), 1e-9);
        }
        // This change is made after the join, so reading 6 on the next join shows that stopping
        // the server saves player data.
        PlayerDataManager.get(p).level = 6;
        server.stopServer();
        assertEquals(6, PlayerDataManager.get(server.join("Rejoiner")).level);
    }

    @Test
    void everyPayloadCrossesThroughItsCodecAndAnUnregisteredOneIsRefused() throws Exception {
        ServerPlayer player = TestHost.server().join("Wire");
        CompoundTag tag = save(new PlayerData());
        List<CustomPacketPayload> toClient = List.of(new CarriedItemSyncPacket(new ItemStack(Items.BREAD, 2)),
                new SyncPlayerDataPacket(tag), new HasIncreasedCapacityPacket(true),
                new ExtraSlotsSyncPacket(List.of(ItemStack.EMPTY, new ItemStack(Items.PAPER, 9))),
                new XpGainPacket("Strength", 12), new XpLossPacket(40), new MasterySyncPacket(Map.of("SWORD", 1200)),
                new StarvyCarrySyncPacket(tag), new SoupCauldronActiveSyncPacket(new BlockPos(1, -60, 3), 0x3F76E4),
                new VersionCheckPacket("1.2.3"));
        List<CustomPacketPayload> toServer = List.of(new FirstSpellPacket(), new SecondSpellPacket(),
                new DashPacket((byte) 2, 45f, -10f), new PsychicControlPacket(true), new ExtraSlotClickPacket(17, true));
        // Both lists keep growing across tests, so only the last 10 and 5 entries, matching the
        // counts sent here, are compared.
        List<CustomPacketPayload> client = ClientPlayNetworking.RECEIVED, server = ServerPlayNetworking.RECEIVED;
        toClient.forEach(q -> ServerPlayNetworking.send(player, q));
        // These are compared as text because ItemStack has no value equality. The server-bound
        // payloads hold only primitives or nothing, so plain equals works below.
        assertEquals(toClient.toString(), client.subList(client.size() - 10, client.size()).toString());
        toServer.forEach(ClientPlayNetworking::send);
        assertEquals(toServer, server.subList(server.size() - 5, server.size()));
        // The lambda is a payload whose type id was never registered, so send throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ClientPlayNetworking.send(() -> new CustomPacketPayload.Type<>(id("nope"))));
    }

    /**
     * Two left dashes at yaw 90 in a row leave a single push of 1.5 along +z, so the second dash
     * falls inside the cooldown.
     */
    @Test
    void dashPushesTowardTheChosenSideOncePerCooldown() throws Exception {
        ServerPlayer p = TestHost.server().join("Dasher");
        ClientPlayNetworking.send(new DashPacket((byte) 2, 90f, 0f));
        ClientPlayNetworking.send(new DashPacket((byte) 2, 90f, 0f));
        assertEquals(0, p.getDeltaMovement().distanceTo(new Vec3(0, 0, 1.5)), 1e-9);
    }

    /**
     * A plain click swaps the cursor's 3 bread with the slot's 4 paper and syncs the new cursor. A
     * shift click then moves the bread to main inventory slot 0 and syncs slot 2 as empty.
     */
    @Test
    void extraSlotClickSwapsOrShiftMovesAndSyncsTheClient() throws Exception {
        ServerPlayer p = TestHost.server().join("Clicker");
        PlayerDataManager.get(p).extraSlots.setItem(2, new ItemStack(Items.PAPER, 4));
        p.containerMenu.setCarried(new ItemStack(Items.BREAD, 3));
        ClientPlayNetworking.send(new ExtraSlotClickPacket(2, false));
        assertEquals("4 minecraft:paper", lastReceived(CarriedItemSyncPacket.class).item().toString());
        ClientPlayNetworking.send(new ExtraSlotClickPacket(2, true));
        assertEquals("3 minecraft:bread", p.getInventory().getItem(0).toString());
        assertTrue(lastReceived(ExtraSlotsSyncPacket.class).items().get(2).isEmpty());
    }
}
