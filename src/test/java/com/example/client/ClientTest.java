/*
 * Exercises the mod's client side against the stubbed game and Fabric API. Before each test a new
 * server, client level and player are created. A test then edits a local PlayerData, and frame()
 * writes it to NBT, passes it to ClientPlayerData.receive and runs one HUD pass, returning the
 * drawn strings while pixels land in the image. Key presses and clicks are judged by the
 * client-to-server payloads they produce, which sentDuring cuts out of
 * ServerPlayNetworking.RECEIVED. Server-to-client messages go through ServerPlayNetworking.send,
 * which here encodes, decodes and hands each payload to its client receiver before returning, so
 * effects can be asserted straight after.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.*;
import com.example.entity.ModEntityTypes;
import com.example.network.*;
import java.awt.image.BufferedImage;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.*;
import org.junit.jupiter.api.*;

class ClientTest {
    final Minecraft mc = Minecraft.getInstance();
    final PlayerData data = new PlayerData();
    /**
     * Canvas for every HUD pass in a test; the pixel coordinates asserted below are positions in
     * this 427 by 240 image.
     */
    final BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);

    /**
     * Server-side player of the current test, used as the target when the test sends
     * server-to-client packets.
     */
    ServerPlayer player;

    @BeforeEach
    void join() throws Exception {
        // Runs before every test, so each starts with a fresh server, client level and LocalPlayer
        // and no open screen; the mod's entrypoints run only on the first call in the JVM.
        player = TestHost.join("Client");
    }

    /** Syncs the data and returns the strings of one HUD frame. */
    List<String> frame() {
        // Edits to data reach the HUD only through this NBT round trip into ClientPlayerData, so
        // tests that change data must call frame() before anything reads the client copy.
        CompoundTag tag = new CompoundTag();
        data.writeToNbt(tag, mc.level.registryAccess());
        ClientPlayerData.receive(tag);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        return graphics.texts;
    }

    /**
     * Returns just the payloads the server received while action ran, by slicing RECEIVED from its
     * earlier size; delivery is synchronous, so everything sent is already listed, and the copy
     * keeps later sends out of the result.
     */
    static List<?> sentDuring(Runnable action) {
        List<?> received = ServerPlayNetworking.RECEIVED;
        int before = received.size();
        action.run();
        return List.copyOf(received.subList(before, received.size()));
    }

    @Test
    void adventurerPanelShowsLevelStatsAndSkillsOnlyWithPaperInOffhand() {
        data.level = 2; data.levelXp = 2600; data.strengthXp = 15000; data.defenceXp = 4500;
        data.setSkillTier3(Skill.VAMPIRISM);
        // With data set but no paper in the offhand, the panel must not be drawn.
        assertFalse(frame().contains("Adventurer Level: 2"));
        mc.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.AMARANTH_PAPER));
        List<String> texts = frame();
        for (String line : new String[] {"Adventurer Level: 2", "Level XP: 2600 / 5000", "Strength [SSS]  15000 / 15000",
                "  +2.64 dmg, +6.60% dmg, +60% mining eff", "Defence [E]  4500 / 5000",
                "  +12.5% damage reduction, +2.5% kb resist", "Tier 3 Skill - ", "Vampirism", " (Legendary)"}) {
            assertTrue(texts.contains(line), line);
        }
        // The full description is never drawn as one string, yet joining the lines with spaces
        // reproduces it, so the panel has to wrap it at word boundaries.
        assertFalse(texts.contains(Skill.VAMPIRISM.description));
        assertTrue(String.join(" ", texts).contains(Skill.VAMPIRISM.description), "wrapped");
    }

    @Test
    void manaBarDrawsTenIconsWithAPartialOneAndNothingWithoutMaximum() {
        data.mana = 37;
        data.maxMana = 100;
        // 37 of 100 is 3.7 of ten icons: icons 0 to 2 are full and icon 3 is 7/10 full, so the two
        // sampled pixels in icon 3 fall on either side of that split.
        assertTrue(frame().contains("37 / 100"));
        assertEquals(List.of(0xFF3B6FE0, 0xFF1A2A4A), List.of(image.getRGB(242, 193), image.getRGB(247, 193)), "icon 3, 7/10 full");
        data.maxMana = 0;
        // With a maximum of 0, no string containing " / " may be drawn at all.
        assertTrue(frame().stream().noneMatch(t -> t.contains(" / ")));
    }

    @Test
    void spellCooldownBarsShowTimeOrReadyAndMoveLeftForOffhand() {
        data.setSkillTier2(Skill.PSYCHIC);
        data.setSkillTier4(Skill.ADVANCED_MANA_CONTROL);
        data.spellCooldownTicks = 150;
        data.spellCooldownMaxTicks = 300;
        // 150 cooldown ticks at 20 ticks per second show as 7.5s; the long tier 4 name is cut to
        // fit with an ellipsis.
        assertTrue(frame().containsAll(List.of("T2: Psychic", "7.5s", "T4: Advanced Ma…", "READY")));
        mc.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.BREAD));
        frame();
        // Any offhand item, here bread, shifts the bars 29 px left, so the pixel checked at x 118
        // is now found at 118 - 29 = 89.
        assertEquals(0xFF0A1530, image.getRGB(118 - 29, 224), "moved 29 px left");
    }

    @Test
    void xpToastsShowThenGoAndMasteryLevelsComeFromXp() {
        XpToastHud.onXpGain("Strength", 12);
        XpLossHud.onXpLoss(40);
        // After 59 ticks both toasts are still drawn and the 60th tick removes them.
        for (int i = 0; i < 59; i++) mc.tick();
        assertTrue(frame().containsAll(List.of("+12 Strength", "-40 XP")));
        mc.tick();
        assertTrue(Collections.disjoint(frame(), List.of("+12 Strength", "-40 XP")));
        ClientMasteryState.set(Map.of("SWORD", 2500, "BOW", 999_999));
        // 2500 XP gives level 2, and a far larger total gives 10, the same maximum the knife
        // tooltip shows as 0/10.
        assertEquals(List.of(2, 10), List.of(ClientMasteryState.getLevel(WeaponMasteryType.SWORD), ClientMasteryState.getLevel(WeaponMasteryType.BOW)));
    }

    @Test
    void keysSendSpellDashAndRateLimitedPsychicPackets() throws Exception {
        assertEquals(org.lwjgl.glfw.GLFW.GLFW_KEY_R, AdventurerKeybindings.DASH_KEY.getDefaultKey());
        AdventurerKeybindings.FIRST_SPELL_KEY.click();
        AdventurerKeybindings.SECOND_SPELL_KEY.click();
        AdventurerKeybindings.DASH_KEY.click();
        mc.player.setYRot(30f);
        mc.options.keyLeft.setDown(true);
        // One tick sends one packet per clicked key; with yaw 30 and the left key held, the dash
        // packet carries byte 2 and yaw 30.
        assertEquals(List.of(new FirstSpellPacket(), new SecondSpellPacket(), new DashPacket((byte) 2, 30f, 0f)), sentDuring(mc::tick));
        mc.options.keyUse.setDown(true);
        mc.player.setShiftKeyDown(true);
        // Use plus sneak sends nothing while Psychic is not the tier 2 skill.
        assertEquals(List.of(), sentDuring(mc::tick));
        data.setSkillTier2(Skill.PSYCHIC);
        // Needed so ClientPlayerData sees the new tier 2 skill before the next ticks.
        frame();
        // Two ticks send only one control packet, so repeats are held back; after the 210 ms wait
        // the next one can go, but not while an item is in use.
        assertEquals(List.of(new PsychicControlPacket(true)), sentDuring(() -> { mc.tick(); mc.tick(); }));
        Thread.sleep(210);
        mc.player.startUsingItem(net.minecraft.world.entity.InteractionHand.MAIN_HAND);
        assertEquals(List.of(), sentDuring(mc::tick), "not while using an item");
        mc.player.stopUsingItem();
        assertEquals(1, sentDuring(mc::tick).size());
    }

    @Test
    void extraSlotsPanelOnTheInventoryScreenDrawsItsSlotsAndTakesOnlyItsClicks() {
        InventoryScreen screen = new InventoryScreen(mc.player);
        mc.setScreen(screen);
        // The first point lies on the panel and the second does not, which sets what clicks the
        // panel may take.
        assertTrue(ExtraSlotsPanel.isOverPanel(122, 152));
        assertFalse(ExtraSlotsPanel.isOverPanel(123, 37));
        ExtraSlotsClientState.setItems(Collections.nCopies(18, new ItemStack(Items.PAPER, 5)));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        screen.extractRenderState(graphics, 0, 0, 0);
        assertEquals(0xFF8B8B8B, image.getRGB(101, 131), "slot 17");
        // All 18 stacks are drawn as items, and slot 17's background shows at (101, 131).
        assertEquals(18, graphics.items.size());
        MouseButtonEvent overSlot4 = new MouseButtonEvent(88, 64, 0, 1), beside = new MouseButtonEvent(200, 64, 0, 1);
        // Only the unlocked click over slot 4 sends a packet: while locked, the click falls
        // through to the screen, which handles it; beside the panel, the screen handles it too;
        // unlocked, the panel takes it and the screen reports false.
        assertEquals(List.of(new ExtraSlotClickPacket(4, true)), sentDuring(() -> {
            ExtraSlotsClientState.setHasIncreasedCapacity(false);
            assertTrue(screen.mouseClicked(overSlot4, false), "locked: to the screen");
            ExtraSlotsClientState.setHasIncreasedCapacity(true);
            assertTrue(screen.mouseClicked(beside, false));
            assertFalse(screen.mouseClicked(overSlot4, false));
        }));
    }

    @Test
    void serverMessagesUpdateTheClientAndJoiningClearsTheCauldrons() throws Exception {
        CompoundTag tag = new CompoundTag();
        tag.putInt("level", 5);
        BlockPos pos = new BlockPos(1, 2, 3), origin = new BlockPos(0, 0, 0);
        for (CustomPacketPayload p : List.of(new SyncPlayerDataPacket(tag), new HasIncreasedCapacityPacket(true),
                new ExtraSlotsSyncPacket(List.of(new ItemStack(Items.PAPER))), new CarriedItemSyncPacket(new ItemStack(Items.BREAD)),
                new XpGainPacket("Magic", 3), new MasterySyncPacket(Map.of("AXE", 3000)), new StarvyCarrySyncPacket(tag),
                new SoupCauldronActiveSyncPacket(pos, 0x123456), new SoupCauldronActiveSyncPacket(pos, -1),
                new SoupCauldronActiveSyncPacket(origin, 0x123456))) {
            // Each payload crosses the S2C codecs and reaches its client receiver before send
            // returns, so every assert below sees its effect.
            ServerPlayNetworking.send(player, p);
        }
        assertEquals(5, ClientPlayerData.get().level);
        assertTrue(ExtraSlotsClientState.hasIncreasedCapacity());
        assertEquals("[1 minecraft:paper]", ExtraSlotsClientState.getItems().toString());
        assertEquals("1 minecraft:bread", mc.player.containerMenu.getCarried().toString());
        assertTrue(frame().contains("+3 Magic"));
        assertEquals(3, ClientMasteryState.getLevel(WeaponMasteryType.AXE));
        assertTrue(ClientCarriedStarvyState.isCarrying());
        // Each of the three cauldron packets marks its position for update, in the order sent.
        assertEquals(List.of(pos, pos, origin), mc.level.updated);
        // -1 cleared pos again, while origin keeps its colour until the rejoin below, after which
        // it reads -1.
        assertEquals(List.of(-1, 0x123456), List.of(SoupCauldronClientState.getColor(pos), SoupCauldronClientState.getColor(origin)));
        TestHost.join("Rejoined");
        assertEquals(-1, SoupCauldronClientState.getColor(origin));
    }

    /**
     * Tooltip strings as getTooltipLines builds them; in these stubs that call also fires
     * ItemTooltipCallback, so the mod's edits are included.
     */
    static List<String> tooltip(ItemStack stack, TooltipFlag flag) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, Minecraft.getInstance().player, flag).stream().map(Component::getString).toList();
    }

    @Test
    void weaponTooltipShowsTotalDamageAndSpeedBeforeDurabilityOnlyWhenItAddsSomething() {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD), hidden = sword.copy();
        // Lines from index 2 on: untouched vanilla lines keep their leading space, with durability
        // after attack speed under the advanced flag.
        assertEquals(List.of("", "When in Main Hand:", " 7 Attack Damage", " 1.6 Attack Speed", "Durability: 1561 / 1561"),
                tooltip(sword, TooltipFlag.ADVANCED).subList(2, 7), "vanilla's lines without a bonus");
        hidden.set(DataComponents.TOOLTIP_DISPLAY, new TooltipDisplay(Set.of(DataComponents.ATTRIBUTE_MODIFIERS)));
        // Even with the attribute modifiers component hidden, damage and speed are listed, now
        // without the leading space.
        assertEquals(List.of("", "When in Main Hand:", "7 Attack Damage", "1.6 Attack Speed"), tooltip(hidden, TooltipFlag.NORMAL).subList(2, 6));
        Holder<Enchantment> sharpness = new Holder.Reference<>("enchantment", Identifier.withDefaultNamespace("sharpness"), new Enchantment());
        // Sharpness 5 lifts the listed damage from 7 to 10 under both flags, and the advanced flag
        // still shows durability last.
        sword.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(sharpness, 5)));
        assertEquals(List.of("", "When in Main Hand:", "10 Attack Damage", "1.6 Attack Speed", "Durability: 1561 / 1561"),
                tooltip(sword, TooltipFlag.ADVANCED).subList(2, 7));
        assertEquals(List.of("", "When in Main Hand:", "10 Attack Damage", "1.6 Attack Speed"), tooltip(sword, TooltipFlag.NORMAL).subList(2, 6));
    }

    @Test
    void knifeArmourSoupAndSandwichTooltipsEndWithTheModName() {
        assertEquals(List.of("adventurermod:crystal_knife", "Knife Mastery 0/10", "", "When in Main Hand:", " 4 Attack Damage", " 2.4 Attack Speed",
                "Poisons on hit", "Adventurer Mod"), tooltip(new ItemStack(ModItems.CRYSTAL_KNIFE), TooltipFlag.NORMAL));
        assertEquals(List.of("adventurermod:crystarite_boots", "+2% Max Mana", "+1% Mana Regen", "Adventurer Mod"),
                tooltip(new ItemStack(ModItems.CRYSTARITE_BOOTS), TooltipFlag.NORMAL));
        ItemStack soup = new ItemStack(ModItems.HOMEMADE_SOUP), sandwich = new ItemStack(ModItems.HOMEMADE_SANDWICH);
        // 1250 ticks is 62.5 s, listed as 1:02, and amplifier 1 shows as Speed II; of the two
        // poison entries only one "Poison" line without a time appears.
        soup.set(ModDataComponents.SOUP_CONTENTS, new SoupContents(7, 8.5f, List.of(new SoupContents.Effect(MobEffects.SPEED, 1250, 1, false),
                new SoupContents.Effect(MobEffects.POISON, 20, 0, false), new SoupContents.Effect(MobEffects.POISON, 99, 0, true))));
        sandwich.set(ModDataComponents.SANDWICH_CONTENTS, new SandwichContents(List.of(), 13, 18.75f));
        assertEquals(List.of("adventurermod:homemade_soup", "Food: 7  Saturation: 8.5", "Speed II (1:02)", "Poison", "Adventurer Mod"),
                tooltip(soup, TooltipFlag.NORMAL));
        // 18.75 saturation is shown to one decimal, as 18.8.
        assertEquals("Food: 13  Saturation: 18.8", tooltip(sandwich, TooltipFlag.NORMAL).get(1));
    }

    @Test
    void levelLineOldBundlePromptAndVersionMismatch() {
        data.level = 1;
        data.levelXp = 2500;
        assertFalse(frame().contains("Use the Old Bundle to open it"));
        mc.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.OLD_BUNDLE));
        // At level 1, 2500 XP adds "(Level Up!)" and 2499 does not; the bundle prompt needs the
        // Old Bundle in the main hand.
        assertTrue(frame().containsAll(List.of("Adventurer Lv. 1 (Level Up!)", "Use the Old Bundle to open it")));
        data.levelXp = 2499;
        assertTrue(frame().contains("Adventurer Lv. 1"));
        ServerPlayNetworking.send(player, new VersionCheckPacket("0.9.0"));
        // The server's version arrives by packet and is compared with the client's 1.0.0, giving
        // one chat line.
        assertEquals("[Adventurer Mod version mismatch: server has 0.9.0, you have 1.0.0]", mc.player.chat.toString());
    }

    @Test
    void lockOnFollowsTheTargetAndLetsGo() {
        var target = ModEntityTypes.MINOTAUR.create(mc.level);
        target.setPos(10, 0, 0);
        mc.attack(target);
        mc.tick();
        // After attacking the minotaur at x 10, one tick turns the player to yaw -90, facing along
        // +x.
        assertEquals(-90f, mc.player.getYRot(), 1e-3);
        // Each round attacks, applies one way of letting go (death, moving to z 16, or sneaking),
        // ticks, then restores the target at z 3; yaw staying at -90 shows the lock no longer
        // turns the player.
        for (Runnable letGo : new Runnable[] {() -> target.setHealth(0), () -> target.setPos(0, 0, 16), () -> mc.player.setShiftKeyDown(true)}) {
            mc.attack(target);
            letGo.run();
            mc.tick();
            target.setHealth(10);
            mc.player.setShiftKeyDown(false);
            target.setPos(0, 0, 3);
            mc.tick();
            assertEquals(-90f, mc.player.getYRot(), 1e-3, "let go");
            // Put back on the +x axis so the next round's attack starts from the same facing.
            target.setPos(10, 0, 0);
        }
    }
}
