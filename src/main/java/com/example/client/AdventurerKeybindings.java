/*
 * Registers three key mappings in a shared category and, at the end of each client tick while a
 * player exists, turns their presses into packets for the server. Each queued press of the first
 * or second spell key sends one spell packet, and each dash press sends a direction worked out
 * from the movement keys, together with the current yaw and pitch. While the tier 2 skill is
 * Psychic, holding use with no item in use sends a control packet, throttled by a timestamp kept
 * in a static field. register is meant to run once, since every call registers the mappings and
 * the tick handler again.
 */
package com.example.client;

import com.example.Skill;
import com.example.network.DashPacket;
import com.example.network.FirstSpellPacket;
import com.example.network.PsychicControlPacket;
import com.example.network.SecondSpellPacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class AdventurerKeybindings {

    /**
     * Created when the class loads, before register builds the mappings that use it.
     */
    public static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath("adventurermod", "main"));

    /**
     * Null until register runs; the tick handler that reads them is only added after they are set.
     */
    public static KeyMapping FIRST_SPELL_KEY;
    public static KeyMapping SECOND_SPELL_KEY;
    public static KeyMapping DASH_KEY;

    /**
     * Wall-clock time of the last psychic packet; starting at 0 lets the first one go out at once.
     */
    private static long lastPsychicClickMs = 0L;

    public static void register() {
        FIRST_SPELL_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.adventurermod.first_spell",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_T,
                CATEGORY
        ));

        SECOND_SPELL_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.adventurermod.second_spell",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_Y,
                CATEGORY
        ));

        DASH_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.adventurermod.dash",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_R,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;

            // consumeClick returns true once per queued press, so each while loop drains the
            // presses since the last tick and sends one packet for each.
            while (FIRST_SPELL_KEY.consumeClick()) {
                ClientPlayNetworking.send(new FirstSpellPacket());
            }
            while (SECOND_SPELL_KEY.consumeClick()) {
                ClientPlayNetworking.send(new SecondSpellPacket());
            }
            while (DASH_KEY.consumeClick()) {
                LocalPlayer player = client.player;
                boolean forward = client.options.keyUp.isDown();
                boolean backward = client.options.keyDown.isDown();
                boolean leftHeld = client.options.keyLeft.isDown();
                boolean rightHeld = client.options.keyRight.isDown();
                // 0=forward, 1=backward, 2=left, 3=right
                byte direction = 0;
                // Backward wins only when forward is not held; otherwise a lone left or right
                // decides, and anything else, such as no keys or both of a pair held, means
                // forward. Forward plus left gives 2, and forward plus backward gives 0.
                if (backward && !forward) direction = 1;
                else if (leftHeld && !rightHeld) direction = 2;
                else if (rightHeld && !leftHeld) direction = 3;
                // Yaw and pitch are read when the packet is built, so the server gets the facing
                // at the moment of the press.
                ClientPlayNetworking.send(new DashPacket(direction, player.getYRot(), player.getXRot()));
            }

            // Psychic: while use is held and no item is in use, send a control packet at most every 200ms
            Skill t2Skill = ClientPlayerData.get().getSkillTier2();
            // The skill is looked up on every tick, so a change of tier 2 skill takes effect on
            // the next tick.
            if (t2Skill == Skill.PSYCHIC) {
                boolean useDown = client.options.keyUse.isDown();
                if (useDown && !client.player.isUsingItem()) {
                    long now = System.currentTimeMillis();
                    // Uses System.currentTimeMillis, so the 200 ms gap does not depend on the tick
                    // rate; at 20 ticks per second a packet goes out about every fourth tick while
                    // use is held.
                    if (now - lastPsychicClickMs >= 200) {
                        lastPsychicClickMs = now;
                        boolean sneaking = client.player.isShiftKeyDown();
                        // The sneaking flag is the only value the packet carries.
                        ClientPlayNetworking.send(new PsychicControlPacket(sneaking));
                    }
                }
            }
        });
    }
}
