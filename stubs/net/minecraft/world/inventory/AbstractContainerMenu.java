// Stand-in for Minecraft's AbstractContainerMenu: the stack on the cursor.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
}
