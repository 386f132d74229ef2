package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SkillRollerTest {
    @Test
    void rollsTheTierWithoutRepeatsThenClearsOnlyThatTier() {
        PlayerData d = new PlayerData();
        d.seenSkills.add(Skill.IRON_SKIN);
        Skill first = SkillRoller.roll(d, 2);
        Skill second = SkillRoller.roll(d, 2);
        assertEquals(2, first.grimTier);
        assertEquals(2, second.grimTier);
        assertNotEquals(first, second);
        assertEquals(EnumSet.of(Skill.IRON_SKIN, first, second), d.seenSkills);

        Skill third = SkillRoller.roll(d, 2);
        assertEquals(2, third.grimTier);
        assertEquals(Set.of(Skill.IRON_SKIN, third), d.seenSkills);
    }
}
