// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean usingItem;
    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = supplier != null ? supplier : createLivingAttributes().build();
        this.health = (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.STEP_HEIGHT)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY);
    }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return instances.computeIfAbsent(attribute, attributes::createInstance);
    }
    /**
     * Health is stored as given, with no clamping to 0..max health as Minecraft does, so
     * setHealth(50) on a 20-health entity keeps 50.
     */
    public void setHealth(float health) { this.health = health; }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public boolean isBaby() { return false; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public boolean isUsingItem() { return usingItem; }
    /**
     * Sets the flag even for an empty hand or while already in use; Minecraft starts only for a
     * non-empty item when not already using one.
     */
    public void startUsingItem(InteractionHand hand) { usingItem = true; }
    public void stopUsingItem() { usingItem = false; }
}
