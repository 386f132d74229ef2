package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PlayerDataTest {
    static final HolderLookup.Provider PROVIDER = new HolderLookup.Provider() {};

    static PlayerData reload(CompoundTag tag) {
        PlayerData back = new PlayerData();
        back.readFromNbt(tag, PROVIDER);
        return back;
    }

    @Test
    void savesAndLoadsEveryField() {
        PlayerData d = new PlayerData();
        d.level = 3; d.levelXp = 2600; d.strengthXp = 1200; d.agilityXp = 40; d.defenceXp = 9001; d.magicXp = 15000;
        d.mana = 700; d.maxMana = 1190; d.spellCooldownTicks = 30; d.spellCooldownMaxTicks = 120;
        d.secondSpellCooldownTicks = 5; d.secondSpellCooldownMaxTicks = 60; d.grimoiresUsed = 2;
        d.setSkillTier1(Skill.IRON_SKIN); d.setSkillTier2(Skill.PSYCHIC); d.setSkillTier3(Skill.VAMPIRISM);
        d.setSkillTier4(Skill.FIREBALL); d.setSkillTier5(Skill.LAST_STAND);
        d.seenSkills.addAll(EnumSet.of(Skill.PSYCHIC, Skill.FIREBALL));
        d.extraSlots.setItem(4, new ItemStack(Items.BREAD, 7));
        d.questProgress.add("slay_minotaur", 3);
        d.weaponMasteryXp.put(WeaponMasteryType.AXE, 250);

        CompoundTag tag = new CompoundTag();
        d.writeToNbt(tag, PROVIDER);
        PlayerData b = reload(tag);

        assertArrayEquals(new int[] {3, 2600, 1200, 40, 9001, 15000, 700, 1190, 30, 120, 5, 60, 2},
                new int[] {b.level, b.levelXp, b.strengthXp, b.agilityXp, b.defenceXp, b.magicXp, b.mana, b.maxMana,
                        b.spellCooldownTicks, b.spellCooldownMaxTicks, b.secondSpellCooldownTicks,
                        b.secondSpellCooldownMaxTicks, b.grimoiresUsed});
        assertArrayEquals(new Skill[] {Skill.IRON_SKIN, Skill.PSYCHIC, Skill.VAMPIRISM, Skill.FIREBALL, Skill.LAST_STAND},
                new Skill[] {b.getSkillTier1(), b.getSkillTier2(), b.getSkillTier3(), b.getSkillTier4(), b.getSkillTier5()});
        assertEquals(EnumSet.of(Skill.PSYCHIC, Skill.FIREBALL), b.seenSkills);
        assertTrue(ItemStack.matches(new ItemStack(Items.BREAD, 7), b.extraSlots.getItem(4)));
        assertTrue(b.extraSlots.getItem(3).isEmpty());
        assertEquals(3, b.questProgress.getCount("slay_minotaur"));
        assertEquals(java.util.Map.of(WeaponMasteryType.AXE, 250), b.weaponMasteryXp);
    }

    @Test
    void legacySkillKeyLandsInTierOneOrTwo() {
        for (String[] c : new String[][] {{"2:PSYCHIC", "2"}, {"1:IRON_SKIN", "1"}, {"3:VAMPIRISM", "1"}, {"x:LAST_STAND", "1"}}) {
            CompoundTag tag = new CompoundTag();
            tag.putString("skill", c[0]);
            PlayerData b = reload(tag);
            assertEquals(c[1].equals("2") ? c[0] : null, b.skillTier2, c[0]);
            assertEquals(c[1].equals("1") ? c[0] : null, b.skillTier1, c[0]);
        }
        CompoundTag both = new CompoundTag();
        both.putString("skillTier1", "1:LUCKY_STRIKE");
        both.putString("skill", "2:PSYCHIC");
        assertNull(reload(both).skillTier2);
    }

    @Test
    void unknownNamesAndUndecodableItemsAreDropped() {
        CompoundTag tag = new CompoundTag();
        tag.putString("skillTier3", "3:GONE");
        ListTag seen = new ListTag();
        seen.add(StringTag.valueOf("GONE"));
        seen.add(StringTag.valueOf("FIREBALL"));
        tag.put("seenSkills", seen);
        CompoundTag mastery = new CompoundTag();
        mastery.putInt("SPEAR", 5);
        mastery.putInt("BOW", 9);
        tag.put("weaponMasteryXp", mastery);
        ListTag slots = new ListTag();
        for (String id : new String[] {"nope:thing", "minecraft:paper"}) {
            CompoundTag item = new CompoundTag();
            item.putString("id", id);
            item.putInt("count", 2);
            CompoundTag slot = new CompoundTag();
            slot.putInt("Slot", slots.size());
            slot.put("Item", item);
            slots.add(slot);
        }
        tag.put("extraSlots", slots);

        PlayerData b = reload(tag);
        assertNull(b.getSkillTier3());
        assertEquals(3, b.getSkillTier3Number());
        assertEquals(EnumSet.of(Skill.FIREBALL), b.seenSkills);
        assertEquals(java.util.Map.of(WeaponMasteryType.BOW, 9), b.weaponMasteryXp);
        assertTrue(b.extraSlots.getItem(0).isEmpty());
        assertTrue(ItemStack.matches(new ItemStack(Items.PAPER, 2), b.extraSlots.getItem(1)));
    }

    @Test
    void canLevelUpFollowsRequirementsUntilMaxLevel() {
        PlayerData d = new PlayerData();
        d.levelXp = 499;
        assertFalse(d.canLevelUp());
        d.levelXp = 500;
        assertTrue(d.canLevelUp());
        d.level = 7; d.levelXp = 99_999;
        assertFalse(d.canLevelUp());
        d.levelXp = 100_000;
        assertTrue(d.canLevelUp());
        d.level = PlayerData.MAX_LEVEL; d.levelXp = Integer.MAX_VALUE;
        assertFalse(d.canLevelUp());
    }
}
