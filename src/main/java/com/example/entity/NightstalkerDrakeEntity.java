/*
 * Drake entity built on Animal that holds six animation-state objects and a saddle flag. The
 * states are exposed as fields for outside code, and the flag is read and written only through
 * hasSaddle and setSaddled.
 */
package com.example.entity;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** A rideable drake; its renderer copies these animation states for the model. */
public class NightstalkerDrakeEntity extends Animal {
    /**
     * Each state is created once per entity and never reassigned, so any holder of a reference
     * keeps seeing the same object.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState runAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState sitIdleAnimationState = new AnimationState();
    public final AnimationState roarAnimationState = new AnimationState();

    private boolean saddled;

    public NightstalkerDrakeEntity(EntityType<? extends NightstalkerDrakeEntity> type, Level level) {
        super(type, level);
    }

    public boolean hasSaddle() {
        return saddled;
    }

    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }
}
