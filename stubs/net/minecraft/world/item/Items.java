// Stand-in for Minecraft's Items: the vanilla items the project names.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;

public final class Items {
    /**
     * Only the diamond sword gets components here; in vanilla the bow, crossbow and shield carry
     * durability (384, 465, 336) and bread and cooked beef carry food.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item PAPER = register("paper", new Item.Properties());
    public static final Item BREAD = register("bread", new Item.Properties());
    public static final Item COOKED_BEEF = register("cooked_beef", new Item.Properties());
    public static final Item BOW = register("bow", new Item.Properties());
    public static final Item CROSSBOW = register("crossbow", new Item.Properties());
    public static final Item SHIELD = register("shield", new Item.Properties());
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561).attributes(ItemAttributeModifiers.builder()
            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 6, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
            .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
    private Items() {}
    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
