package com.example;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class StatApplierTest {
    static double value(ServerPlayer p, net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> a) {
        return p.getAttribute(a).getValue();
    }

    @Test
    void statModifiersReplaceRatherThanStackAndClearAtTierZero() {
        ServerPlayer p = new ServerPlayer(null, "stats");
        StatApplier.applyStrength(p, 12);
        StatApplier.applyStrength(p, 12);
        assertEquals((1 + 2.64) * 1.066, value(p, Attributes.ATTACK_DAMAGE), 1e-9);
        StatApplier.applyAgility(p, 5);
        assertEquals(0.1 * 1.24, value(p, Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(4.0 * 1.5, value(p, Attributes.ATTACK_SPEED), 1e-9);
        assertEquals(3 + 5 * 9.0 / 5.5, value(p, Attributes.SAFE_FALL_DISTANCE), 1e-9);
        StatApplier.applyDefence(p, 12);
        assertEquals(0.06, value(p, Attributes.KNOCKBACK_RESISTANCE), 1e-9);

        StatApplier.applyStrength(p, 0);
        StatApplier.applyAgility(p, 0);
        StatApplier.applyDefence(p, 0);
        assertEquals(1.0, value(p, Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals(0.0, value(p, Attributes.MINING_EFFICIENCY), 1e-9);
        assertEquals(0.1, value(p, Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.0, value(p, Attributes.KNOCKBACK_RESISTANCE), 1e-9);
    }

    @Test
    void stepHeightRisesOnlyWhileSprinting() {
        ServerPlayer p = new ServerPlayer(null, "step");
        p.setSprinting(true);
        StatApplier.tickStepHeight(p, 1);
        StatApplier.tickStepHeight(p, 1);
        assertEquals(1.1, value(p, Attributes.STEP_HEIGHT), 1e-9);
        p.setSprinting(false);
        StatApplier.tickStepHeight(p, 1);
        assertEquals(0.6, value(p, Attributes.STEP_HEIGHT), 1e-9);
        p.setSprinting(true);
        StatApplier.tickStepHeight(p, 0);
        assertEquals(0.6, value(p, Attributes.STEP_HEIGHT), 1e-9);
    }

    @Test
    void magicSetsMaxManaWithBonusesAndCutsManaDown() {
        ServerPlayer p = new ServerPlayer(null, "magic");
        PlayerData d = PlayerDataManager.get(p);
        d.mana = 100;
        StatApplier.applyMagic(p, 12);
        assertEquals(1190, d.maxMana);
        assertEquals(81, d.manaRegenInterval);
        assertEquals(100, d.mana);

        d.manaControlBonusApplied = true;
        d.AdvancedManaControlBonusApplied = true;
        d.mana = 5000;
        StatApplier.applyMagic(p, 12);
        assertEquals(1779, d.maxMana);
        assertEquals(1779, d.mana);

        d.manaControlBonusApplied = false;
        d.AdvancedManaControlBonusApplied = false;
        StatApplier.applyMagic(p, 0);
        assertEquals(50, d.maxMana);
        assertEquals(50, d.mana);
        assertEquals(105, d.manaRegenInterval);
    }
}
