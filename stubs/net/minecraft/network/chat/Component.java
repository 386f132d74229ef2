// Stand-in for Minecraft's Component: translatable text is resolved at once, in English.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    /** Stand-in: the English of the keys used. */
    Map<String, String> ENGLISH = Map.of("item.modifiers.mainhand", "When in Main Hand:", "item.durability", "Durability: %s / %s",
            "attribute.name.attack_damage", "Attack Damage", "attribute.name.attack_speed", "Attack Speed", "potion.withAmplifier", "%s %s",
            "potion.withDuration", "%s (%s)", "potion.potency.1", "II", "effect.minecraft.speed", "Speed", "effect.minecraft.poison", "Poison");
    String getString();
    static MutableComponent literal(String text) { return new MutableComponent(text); }
    static MutableComponent translatable(String key, Object... args) {
        return literal(String.format(ENGLISH.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
    }
}
