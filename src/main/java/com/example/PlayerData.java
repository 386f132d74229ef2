/*
 * Holds progression state as public mutable fields: level and stat XP, mana, spell cooldowns,
 * per-tier skill picks, an 18-slot extra container, quest progress and weapon-mastery XP. It also
 * moves part of that state to and from an NBT compound. writeToNbt and readFromNbt are paired only
 * by key name, so a key renamed in one but not the other makes the value fall back to its default
 * on load. Skill picks are held as "tier:NAME" strings and turned into Skill values by parseSkill,
 * while SkillRoller reads and adds to seenSkills. Fields with no key in writeToNbt, such as the XP
 * buffers, the XP tick and dash timestamps, pendingXpLoss and the minotaur fields, are never saved
 * or loaded, so they last only as long as this object.
 */
package com.example;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class PlayerData {
    public int level = 0;
    public int levelXp = 0;
    
    // Carry-over buffer for fractional level XP.
    public float levelXpBuffer = 0f;
    public int strengthXp = 0;
    public int agilityXp = 0;
    public int defenceXp = 0;
    public int magicXp = 0;

    /** Carry-over buffers for fractional stat XP. */
    public float strengthXpBuffer = 0f;
    public float agilityXpBuffer = 0f;
    public float defenceXpBuffer = 0f;
    public float magicXpBuffer = 0f;

    /**
     * Mana and maxMana are saved. manaRegenInterval and the bonus fields below keep these
     * defaults after a load.
     */
    public int mana = 50;
    public int maxMana = 50;
    public int manaRegenInterval = 105;

    /**
     * Has no initializer, so it is 0 until assigned; it is saved and loaded with a default of 0,
     * next to the live counters spellCooldownTicks and secondSpellCooldownTicks.
     */
    public int spellCooldownMaxTicks;
    public int secondSpellCooldownMaxTicks;

    // Applied bonuses tracking
    public int appliedAdvancedManaBonusAmount = 0;
    public int appliedManaBonusAmount = 0;
    public int grimoiresUsed = 0;
    public boolean manaControlBonusApplied = false;
    public boolean advancedManaControlBonusApplied = false;

    // Crystarite bonus tracking
    public int appliedCrystariteManaBonusAmount = 0;
    public int appliedCrystariteManaRegenBonus = 0;

    // Assigned skills, one independent pick per tier.
    // String format: "<tier>:<SKILL_NAME>", e.g. "1:..." or "2:...".
    public String skillTier1 = null;
    public String skillTier2 = null;
    public String skillTier3 = null;
    public String skillTier4 = null;
    public String skillTier5 = null;

    /**
     * Skills already handed out by SkillRoller.roll, which clears one tier's entries once every
     * skill of that tier is in here. readFromNbt assigns a new set rather than clearing this one,
     * so a reference taken earlier does not see the loaded set.
     */
    public java.util.Set<Skill> seenSkills = java.util.EnumSet.noneOf(Skill.class);

    /**
     * writeToNbt stores only non-empty stacks with their index, and readFromNbt clears the
     * container before refilling it, so a slot absent from the saved list loads empty.
     */
    public final net.minecraft.world.SimpleContainer extraSlots = new net.minecraft.world.SimpleContainer(18);
    public final com.example.quest.QuestProgress questProgress = new com.example.quest.QuestProgress();
    public int lastStrengthXpTick = -1000;
    public int lastDefenceXpTick = -1000;
    public long lastDashTimeMs = 0;
    public int spellCooldownTicks = 0;
    public int secondSpellCooldownTicks = 0;
    public long lastMinotaurNightRollIndex = -1;

    // Pending XP loss penalty
    public int pendingXpLoss = 0;

    // Accumulated XP per weapon-mastery type.
    public final java.util.Map<WeaponMasteryType, Integer> weaponMasteryXp
            = new java.util.EnumMap<>(WeaponMasteryType.class);

    // XP required for each level (Levels 0-8: limit 8 for 9 levels total)
    public static final int[] LEVEL_XP_REQUIREMENTS = { 0, 500, 2500, 5000, 10000, 20000, 50000, 75000, 100000 };
    
    // Maximum level cap
    public static final int MAX_LEVEL = 8;
    public static final int MAX_STAT = 15000;
    public boolean minotaurNightRolled;

    // Per-tier skill accessors.
    public Skill getSkillTier1() { return parseSkill(skillTier1); }
    public Skill getSkillTier2() { return parseSkill(skillTier2); }
    public Skill getSkillTier3() { return parseSkill(skillTier3); }
    public Skill getSkillTier4() { return parseSkill(skillTier4); }
    public Skill getSkillTier5() { return parseSkill(skillTier5); }

    /**
     * Each setter prefixes its own tier number, so the value reads back through parseSkill.
     * Passing null clears the tier, and writeToNbt then omits its key.
     */
    public void setSkillTier1(Skill s) { skillTier1 = s != null ? "1:" + s.name() : null; }
    public void setSkillTier2(Skill s) { skillTier2 = s != null ? "2:" + s.name() : null; }
    public void setSkillTier3(Skill s) { skillTier3 = s != null ? "3:" + s.name() : null; }
    public void setSkillTier4(Skill s) { skillTier4 = s != null ? "4:" + s.name() : null; }
    public void setSkillTier5(Skill s) { skillTier5 = s != null ? "5:" + s.name() : null; }

    /**
     * Single-skill view that returns the tier-1 pick, else the tier-2 pick; tiers 3 to 5 are never
     * consulted.
     */
    @Deprecated
    public Skill getSkill() {
        Skill t1 = getSkillTier1();
        return t1 != null ? t1 : getSkillTier2();
    }

    /**
     * Drops everything up to and including the first colon, without checking that the prefix
     * matches the slot, then resolves the rest as a Skill constant name. For example, "2:X" is
     * resolved as "X", and a string with no colon is taken whole. A name that is not a constant
     * yields null rather than an exception.
     */
    private static Skill parseSkill(String skillStr) {
        if (skillStr == null) return null;
        String name = skillStr;
        int colon = name.indexOf(':');
        if (colon >= 0) name = name.substring(colon + 1);
        try {
            return Skill.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reports the tier number whenever the raw string is set, so it can be non-zero even when the
     * matching getSkillTierN returns null for an unknown name.
     */
    public int getSkillTier1Number() { return skillTier1 != null ? 1 : 0; }
    public int getSkillTier2Number() { return skillTier2 != null ? 2 : 0; }
    public int getSkillTier3Number() { return skillTier3 != null ? 3 : 0; }
    public int getSkillTier4Number() { return skillTier4 != null ? 4 : 0; }
    public int getSkillTier5Number() { return skillTier5 != null ? 5 : 0; }

    /**
     * Writes top-level keys into the given compound. questProgress.writeToNbt receives the same
     * compound, so its keys share this namespace with the ones written here.
     */
    public void writeToNbt(CompoundTag nbt, HolderLookup.Provider provider) {
        nbt.putInt("level", level);
        nbt.putInt("levelXp", levelXp);
        nbt.putInt("strengthXp", strengthXp);
        nbt.putInt("agilityXp", agilityXp);
        nbt.putInt("defenceXp", defenceXp);
        nbt.putInt("magicXp", magicXp);
        nbt.putInt("grimoiresUsed", grimoiresUsed);
        nbt.putInt("mana", mana);
        nbt.putInt("maxMana", maxMana);
        nbt.putInt("spellCooldownMaxTicks", spellCooldownMaxTicks);
        nbt.putInt("secondSpellCooldownMaxTicks", secondSpellCooldownMaxTicks);

        // Skills get saved. We only write non-null values.
        if (skillTier1 != null) nbt.putString("skillTier1", skillTier1);
        if (skillTier2 != null) nbt.putString("skillTier2", skillTier2);
        if (skillTier3 != null) nbt.putString("skillTier3", skillTier3);
        if (skillTier4 != null) nbt.putString("skillTier4", skillTier4);
        if (skillTier5 != null) nbt.putString("skillTier5", skillTier5);

        // Skills are stored by enum name, so renaming a Skill constant drops it from the set on
        // the next load.
        net.minecraft.nbt.ListTag seenList = new net.minecraft.nbt.ListTag();
        for (Skill s : seenSkills) seenList.add(net.minecraft.nbt.StringTag.valueOf(s.name()));
        nbt.put("seenSkills", seenList);

        nbt.putInt("spellCooldownTicks", spellCooldownTicks);
        nbt.putInt("secondSpellCooldownTicks", secondSpellCooldownTicks);
        
        net.minecraft.nbt.ListTag extraList = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < extraSlots.getContainerSize(); i++) {
            net.minecraft.world.item.ItemStack stack = extraSlots.getItem(i);
            if (!stack.isEmpty()) {
                net.minecraft.nbt.CompoundTag slotTag = new net.minecraft.nbt.CompoundTag();
                slotTag.putInt("Slot", i);
                // ItemStack.CODEC needs the registry-aware context built from provider. Because of
                // getOrThrow, a stack that fails to encode throws and aborts the rest of this
                // save.
                slotTag.put("Item", net.minecraft.world.item.ItemStack.CODEC.encodeStart(provider.createSerializationContext(net.minecraft.nbt.NbtOps.INSTANCE), stack).getOrThrow());
                extraList.add(slotTag);
            }
        }
        nbt.put("extraSlots", extraList);
        questProgress.writeToNbt(nbt);

        // Keyed by enum name. Only entries present in the map are written, so a type that was
        // never given XP has no key.
        net.minecraft.nbt.CompoundTag masteryTag = new net.minecraft.nbt.CompoundTag();
        for (java.util.Map.Entry<WeaponMasteryType, Integer> e : weaponMasteryXp.entrySet()) {
            masteryTag.putInt(e.getKey().name(), e.getValue());
        }
        nbt.put("weaponMasteryXp", masteryTag);
    }

    /**
     * Each getter returns an Optional, so a missing key falls back to the orElse default: 0 for
     * counters and 50 for mana and maxMana, which matches the field initializers.
     */
    public void readFromNbt(CompoundTag nbt, net.minecraft.core.HolderLookup.Provider provider) {
        this.level = nbt.getInt("level").orElse(0);
        this.levelXp = nbt.getInt("levelXp").orElse(0);
        this.strengthXp = nbt.getInt("strengthXp").orElse(0);
        this.agilityXp = nbt.getInt("agilityXp").orElse(0);
        this.defenceXp = nbt.getInt("defenceXp").orElse(0);
        this.magicXp = nbt.getInt("magicXp").orElse(0);
        this.grimoiresUsed = nbt.getInt("grimoiresUsed").orElse(0);
        this.mana = nbt.getInt("mana").orElse(50);
        this.maxMana = nbt.getInt("maxMana").orElse(50);
        this.spellCooldownMaxTicks = nbt.getInt("spellCooldownMaxTicks").orElse(0);
        this.secondSpellCooldownMaxTicks = nbt.getInt("secondSpellCooldownMaxTicks").orElse(0);
        
        // Load per-tier skills. If neither tier 1 nor tier 2 is set, migrate the
        // legacy single "skill" key (formatted "tier:NAME").
        this.skillTier1 = nbt.getString("skillTier1").orElse(null);
        // An empty saved string is treated like an absent key, so the tier reads as unassigned.
        if (this.skillTier1 != null && this.skillTier1.isEmpty()) this.skillTier1 = null;
        this.skillTier2 = nbt.getString("skillTier2").orElse(null);
        if (this.skillTier2 != null && this.skillTier2.isEmpty()) this.skillTier2 = null;
        this.skillTier3 = nbt.getString("skillTier3").orElse(null);
        if (this.skillTier3 != null && this.skillTier3.isEmpty()) this.skillTier3 = null;
        this.skillTier4 = nbt.getString("skillTier4").orElse(null);
        if (this.skillTier4 != null && this.skillTier4.isEmpty()) this.skillTier4 = null;
        this.skillTier5 = nbt.getString("skillTier5").orElse(null);
        if (this.skillTier5 != null && this.skillTier5.isEmpty()) this.skillTier5 = null;

        if (this.skillTier1 == null && this.skillTier2 == null) {
            String legacy = nbt.getString("skill").orElse(null);
            if (legacy != null && !legacy.isEmpty()) {
                // The tier is the number before the first colon. With no colon or an unparsable
                // prefix it stays 1, and any tier other than 2 also goes to skillTier1. The string
                // is stored unchanged with its prefix: "2:X" goes to skillTier2 as "2:X", and
                // "3:X" goes to skillTier1 as "3:X".
                int colon = legacy.indexOf(':');
                int legacyTier = 1;
                if (colon >= 0) {
                    try { legacyTier = Integer.parseInt(legacy.substring(0, colon)); } catch (NumberFormatException ignored) {}
                }
                if (legacyTier == 2) this.skillTier2 = legacy;
                else this.skillTier1 = legacy;
            }
        }

        // A fresh set is built rather than adding to the old one, so skills from before the load
        // don't carry over. Entries that aren't strings or don't name a Skill constant are
        // skipped.
        this.seenSkills = java.util.EnumSet.noneOf(Skill.class);
        net.minecraft.nbt.ListTag seenList = nbt.getList("seenSkills").orElse(null);
        if (seenList != null) {
            for (int i = 0; i < seenList.size(); i++) {
                try { this.seenSkills.add(Skill.valueOf(seenList.getString(i).orElse(""))); } 
                catch (IllegalArgumentException ignored) {}
            }
        }
        
        this.spellCooldownTicks = nbt.getInt("spellCooldownTicks").orElse(0);
        this.secondSpellCooldownTicks = nbt.getInt("secondSpellCooldownTicks").orElse(0);

        // Cleared first so that slots missing from the saved list end up empty instead of keeping
        // earlier stacks.
        this.extraSlots.clearContent();
        net.minecraft.nbt.ListTag extraList = nbt.getList("extraSlots").orElse(null);
        if (extraList != null) {
            for (int i = 0; i < extraList.size(); i++) {
                net.minecraft.nbt.CompoundTag slotTag = extraList.getCompound(i).orElse(new net.minecraft.nbt.CompoundTag());
                // A missing Slot gives -1 and is skipped, the same as an index of 18 or more.
                int slot = slotTag.getInt("Slot").orElse(-1);
                if (slot >= 0 && slot < this.extraSlots.getContainerSize()) {
                    // A stack that fails to decode is logged and its slot stays empty.
                    // resultOrPartial can still pass a partially decoded stack on to setItem.
                    net.minecraft.world.item.ItemStack.CODEC.parse(provider.createSerializationContext(net.minecraft.nbt.NbtOps.INSTANCE), slotTag.getCompound("Item").orElse(new net.minecraft.nbt.CompoundTag()))
                            .resultOrPartial(err -> com.example.ExampleMod.LOGGER.error("Failed to load extra slot item: " + err))
                            .ifPresent(stack -> this.extraSlots.setItem(slot, stack));
                }
            }
        }
        // Reads from the same top-level compound that writeToNbt passed to it.
        questProgress.readFromNbt(nbt);

        // Only the names of current WeaponMasteryType constants are looked up, so unknown keys are
        // ignored. Types with no key stay absent from the map rather than being set to 0.
        weaponMasteryXp.clear();
        net.minecraft.nbt.CompoundTag masteryTag = nbt.getCompound("weaponMasteryXp").orElse(new net.minecraft.nbt.CompoundTag());
        for (WeaponMasteryType t : WeaponMasteryType.values()) {
            masteryTag.getInt(t.name()).ifPresent(v -> weaponMasteryXp.put(t, v));
        }
    }
    
    /**
     * Compares levelXp with the requirement for the next level, without consuming XP or changing
     * level. For example, level 2 with levelXp 5000 checks index 3 (5000) and returns true. The
     * MAX_LEVEL guard keeps level + 1 inside the 9-entry array, which has no index 9.
     */
    public boolean canLevelUp() {
        if (level >= MAX_LEVEL) return false;
        return levelXp >= LEVEL_XP_REQUIREMENTS[level + 1];
    }
}
