// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import java.util.*;
import net.fabricmc.fabric.api.client.item.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Writes only the id and the count, whereas vanilla's codec also writes the component patch;
     * like vanilla, it reads a missing count as 1.
     */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            if (stack.isEmpty()) return DataResult.error(() -> "Item must not be minecraft:air");
            Map<T, T> map = new LinkedHashMap<>();
            map.put(ops.createString("id"), ops.createString(BuiltInRegistries.ITEM.getKey(stack.item).toString()));
            map.put(ops.createString("count"), ops.createInt(stack.count));
            return DataResult.success(ops.createMap(map));
        }
        @Override
        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            return ops.get(input, "id").flatMap(ops::getStringValue).flatMap(id ->
                    BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))
                            .map(DataResult::success)
                            .orElseGet(() -> DataResult.error(() -> "Unknown registry key in item: " + id)))
                    .map(item -> new ItemStack(item, ops.get(input, "count").flatMap(ops::getNumberValue)
                            .result().map(Number::intValue).orElse(1)));
        }
    };
    /** Count, then id; a count of 0 is the empty stack. Components do not cross in the stand-in. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        // Writes the count as a fixed four-byte int and the id as text, where vanilla writes a
        // var-int count and a registry id.
        ByteBufCodecs.INT.encode(buf, stack.getCount());
        if (!stack.isEmpty()) ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.ITEM.getKey(stack.item).toString());
    }, buf -> {
        int count = ByteBufCodecs.INT.decode(buf);
        return count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(ByteBufCodecs.STRING_UTF8.decode(buf))), count);
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC =
            ByteBufCodecs.collection(ArrayList::new, OPTIONAL_STREAM_CODEC);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.components());
    }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { count -= n; }
    public void grow(int n) { count += n; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
    /**
     * Vanilla's lines (the id for a name, the attributes as main-hand base modifiers, durability when
     * advanced, the mod's name as item-list mods add it), then Fabric's event. Stacks are never damaged here.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        Identifier id = BuiltInRegistries.ITEM.getKey(getItem());
        List<Component> lines = new ArrayList<>(List.of(Component.literal(id.toString())));
        if (!getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT).hiddenComponents().contains(DataComponents.ATTRIBUTE_MODIFIERS)) {
            // Every entry is listed under the main hand whatever its slot, and each one has the
            // player's base value added, so a null player throws once any entry exists; vanilla
            // groups entries by slot, adds the base only for the base attack ids and allows a null
            // player.
            for (ItemAttributeModifiers.Entry e : getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
                if (lines.size() == 1) lines.addAll(List.of(Component.literal(""), Component.translatable("item.modifiers.mainhand")));
                lines.add(Component.literal(" " + ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(e.modifier().amount() + player.getAttribute(e.attribute())
                        .getBaseValue()) + " " + Component.translatable("attribute.name." + ((Holder.Reference<?>) e.attribute()).id().getPath()).getString()));
            }
        }
        Integer max = get(DataComponents.MAX_DAMAGE);
        if (max != null && flag.isAdvanced()) lines.add(Component.translatable("item.durability", max, max));
        FabricLoader.getInstance().getModContainer(id.getNamespace()).ifPresent(mod -> lines.add(Component.literal(mod.getMetadata().getName())));
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, flag, lines);
        return lines;
    }
    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }
    public static boolean matches(ItemStack a, ItemStack b) {
        return a.isEmpty() ? b.isEmpty() : a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
