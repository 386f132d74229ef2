// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer {
    private final ItemStack[] items;
    public SimpleContainer(int size) {
        items = new ItemStack[size];
        clearContent();
    }
    public int getContainerSize() { return items.length; }
    /**
     * A slot out of range throws here, where Minecraft's SimpleContainer returns the empty stack.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public List<ItemStack> getItems() { return Arrays.asList(items); }
    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
