// Stand-in for Minecraft's Animal: a mob that can be a baby.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Animal extends Mob {
    private int age;
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    @Override public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { age = baby ? -24000 : 0; }
}
