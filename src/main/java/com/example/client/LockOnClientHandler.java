/*
 * Client-only aim lock: an attack on a living entity stores it as the target. Each client tick
 * then either drops the target or turns the local player's yaw and pitch toward its eyes. The
 * stored target is shared between these two handlers.
 */
package com.example.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;

/**
 * Hitting a living entity locks the view on it. The lock ends when the target dies, is 16 or
 * more blocks away, or the player sneaks.
 */
public class LockOnClientHandler {
    private static final float MAX_DISTANCE = 16f;

    private static LivingEntity target;

    public static void register() {
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Only the client copy of the event sets the target; PASS lets the attack go on
            // normally.
            if (level.isClientSide() && entity instanceof LivingEntity living) target = living;
            return InteractionResult.PASS;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            LocalPlayer player = client.player;
            if (target == null || player == null) return;
            if (!target.isAlive() || player.distanceTo(target) >= MAX_DISTANCE || player.isShiftKeyDown()) {
                target = null;
                return;
            }
            double dx = target.getX() - player.getX();
            double dy = target.getEyeY() - player.getEyeY();
            double dz = target.getZ() - player.getZ();
            // Same yaw convention as the dash: a target at dx = -3, dz = 0 gives atan2(3, 0) =
            // 90°, facing -X.
            player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
            // Negative pitch looks up: dy = 1 over a horizontal distance of 1 gives -45°.
            player.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        });
    }
}
