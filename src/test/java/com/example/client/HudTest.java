package com.example.client;

import static com.example.TestHost.frame;
import static org.junit.jupiter.api.Assertions.*;

import com.example.*;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    PlayerData data = new PlayerData();

    @BeforeEach
    void join() throws Exception {
        TestHost.join("Hud");
    }

    void sync() {
        CompoundTag tag = new CompoundTag();
        data.writeToNbt(tag, Minecraft.getInstance().level.registryAccess());
        ClientPlayerData.receive(tag);
    }

    @Test
    void adventurerPanelShowsLevelStatsAndSkillsOnlyWithPaperInOffhand() {
        data.level = 2; data.levelXp = 2600; data.strengthXp = 15000; data.agilityXp = 600; data.defenceXp = 4500;
        data.setSkillTier2(Skill.PSYCHIC);
        data.setSkillTier3(Skill.VAMPIRISM);
        sync();
        assertFalse(frame().texts.contains("Adventurer Level: 2"));

        Minecraft.getInstance().player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.AMARANTH_PAPER));
        List<String> texts = frame().texts;
        for (String line : new String[] {"Adventurer Level: 2", "Level XP: 2600 / 5000", "Strength [SSS]  15000 / 15000",
                "  +2.64 dmg, +6.60% dmg, +60% mining eff", "Agility [I]  600 / 1000", "Defence [E]  4500 / 5000",
                String.format("  +%.1f%% damage reduction, +2.5%% kb resist", StatApplier.getDefenceReduction(5) * 100),
                "Magic [J]  0 / 500", "  50 max mana, regen 1/105 ticks", "Tier 2 Spell - ", "Psychic", " (Epic)",
                "Tier 3 Skill - ", "Vampirism", " (Legendary)"}) {
            assertTrue(texts.contains(line), line);
        }
        int start = texts.indexOf(" (Legendary)") + 1;
        List<String> wrapped = texts.subList(start, texts.size()).stream()
                .takeWhile(t -> Skill.VAMPIRISM.description.contains(t)).toList();
        assertTrue(wrapped.size() > 1);
        assertEquals(Skill.VAMPIRISM.description, String.join(" ", wrapped));
    }

    @Test
    void manaBarDrawsTenIconsWithAPartialOneAndNothingWithoutMaximum() {
        data.mana = 37;
        data.maxMana = 100;
        sync();
        BufferedImage image = TestHost.image();
        GuiGraphicsExtractor graphics = frame(image);
        assertTrue(graphics.texts.contains("37 / 100"));
        int barX = 214, y = 193, full = 0xFF3B6FE0, empty = 0xFF1A2A4A;
        for (int i = 0; i < 10; i++) {
            assertEquals(i <= 3 ? full : empty, image.getRGB(barX + i * 9 + 1, y), "icon " + i + " left");
            assertEquals(i <= 2 ? full : empty, image.getRGB(barX + i * 9 + 6, y), "icon " + i + " right");
        }
        data.maxMana = 0;
        sync();
        assertTrue(frame().texts.stream().noneMatch(t -> t.contains(" / ")));
    }

    @Test
    void spellCooldownBarsShowTimeOrReadyAndMoveLeftForOffhand() {
        data.setSkillTier2(Skill.PSYCHIC);
        data.setSkillTier4(Skill.ADVANCED_MANA_CONTROL);
        data.spellCooldownTicks = 150;
        data.spellCooldownMaxTicks = 300;
        sync();
        BufferedImage image = TestHost.image();
        GuiGraphicsExtractor graphics = frame(image);
        assertTrue(graphics.texts.containsAll(List.of("T2: Psychic", "7.5s", "T4: Advanced Ma…", "READY")));
        // The border's left and right columns: 28 px from the left edge, 90 px wide.
        assertEquals(0xFF0A1530, image.getRGB(27, 224));
        assertEquals(0xFF0A1530, image.getRGB(118, 224));

        Minecraft.getInstance().player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.BREAD));
        image = TestHost.image();
        frame(image);
        assertNotEquals(0xFF0A1530, image.getRGB(118, 224));
        assertEquals(0xFF0A1530, image.getRGB(118 - 29, 224), "moved 29 px left");
    }

    @Test
    void xpToastsShowThenGoAndMasteryLevelsComeFromXp() {
        XpToastHud.onXpGain("Strength", 12);
        XpLossHud.onXpLoss(40);
        assertTrue(frame().texts.containsAll(List.of("+12 Strength", "-40 XP")));
        for (int i = 0; i < 59; i++) Minecraft.getInstance().tick();
        assertTrue(frame().texts.contains("+12 Strength"));
        Minecraft.getInstance().tick();
        assertFalse(frame().texts.contains("+12 Strength"));
        assertFalse(frame().texts.contains("-40 XP"));

        ClientMasteryState.set(Map.of("SWORD", 2500, "BOW", 999_999));
        assertEquals(2, ClientMasteryState.getLevel(WeaponMasteryType.SWORD));
        assertEquals(10, ClientMasteryState.getLevel(WeaponMasteryType.BOW));
        assertEquals(0, ClientMasteryState.getLevel(WeaponMasteryType.AXE));
    }

    @Test
    void levelLineAndOldBundlePrompt() {
        data.level = 1;
        data.levelXp = 2499;
        sync();
        assertTrue(frame().texts.contains("Adventurer Lv. 1"));
        data.levelXp = 2500;
        sync();
        assertTrue(frame().texts.contains("Adventurer Lv. 1 (Level Up!)"));

        assertFalse(frame().texts.contains("Use the Old Bundle to open it"));
        Minecraft.getInstance().player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.OLD_BUNDLE));
        assertTrue(frame().texts.contains("Use the Old Bundle to open it"));
    }
}
