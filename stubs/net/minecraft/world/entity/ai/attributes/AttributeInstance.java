// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class AttributeInstance {
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double baseValue;
    public AttributeInstance(Holder<Attribute> attribute, double baseValue) { this.baseValue = baseValue; }
    public void addPermanentModifier(AttributeModifier modifier) { addTransientModifier(modifier); }
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }
    public double getBaseValue() { return baseValue; }
    public boolean removeModifier(Identifier id) { return modifiers.remove(id) != null; }
    /**
     * No clamping to the attribute's range, which Minecraft applies; base 20 with one
     * ADD_MULTIPLIED_TOTAL of -2 gives 20 × (1 - 2) = -20.
     */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
        return value;
    }
}
