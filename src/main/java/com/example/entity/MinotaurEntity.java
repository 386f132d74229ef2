/*
 * Bare mob whose size, spawn category and default attributes are all set in ModEntityTypes.
 */
package com.example.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class MinotaurEntity extends Mob {
    public MinotaurEntity(EntityType<? extends MinotaurEntity> type, Level level) {
        super(type, level);
    }
}
