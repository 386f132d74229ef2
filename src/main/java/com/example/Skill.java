/*
 * Lists the ten grimoire skills, each with a tier, rarity, shown name and description, plus the
 * nested Rarity scale with its own shown names. Each of tiers 1 to 5 has exactly two skills.
 */
package com.example;

/**
 * Grimoire skills, two to a tier so a roll can avoid repeats. Tiers 2 and 4 are spells; tiers 1,
 * 3 and 5 are skills.
 */
public enum Skill {
    IRON_SKIN(1, Rarity.COMMON, "Iron Skin", "Your skin hardens against blows."),
    LUCKY_STRIKE(1, Rarity.RARE, "Lucky Strike", "Some of your hits land with extra force."),
    MANA_CONTROL(2, Rarity.COMMON, "Mana Control", "Raises your maximum mana while active."),
    PSYCHIC(2, Rarity.EPIC, "Psychic", "Hold use to move a creature with your mind; sneak to let it go."),
    SECOND_WIND(3, Rarity.UNCOMMON, "Second Wind", "Recover quickly after a close call."),
    VAMPIRISM(3, Rarity.LEGENDARY, "Vampirism", "Draw a little life from every foe you strike, and more from those your blows"
            + " have already weakened."),
    ADVANCED_MANA_CONTROL(4, Rarity.RARE, "Advanced Mana Control", "Raises your maximum mana further while active."),
    FIREBALL(4, Rarity.UNCOMMON, "Fireball", "Hurl a ball of fire where you look."),
    TREASURE_HUNTER(5, Rarity.EPIC, "Treasure Hunter", "Old bundles turn up more often for you."),
    LAST_STAND(5, Rarity.LEGENDARY, "Last Stand", "Fight on harder when your health runs low.");

    /**
     * Ranges from 1 to 5 across the constants, with two skills in each.
     */
    public final int grimTier;
    public final Rarity rarity;
    public final String displayName;
    public final String description;

    Skill(int grimTier, Rarity rarity, String displayName, String description) {
        this.grimTier = grimTier;
        this.rarity = rarity;
        this.displayName = displayName;
        this.description = description;
    }

    /**
     * Declared from most common to rarest, so the ordinals follow that order.
     */
    public enum Rarity {
        COMMON("Common"), UNCOMMON("Uncommon"), RARE("Rare"), EPIC("Epic"), LEGENDARY("Legendary");

        public final String displayName;

        Rarity(String displayName) {
            this.displayName = displayName;
        }
    }
}
