// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    /**
     * The block is dropped, unlike Minecraft's BlockItem, which keeps it.
     */
    public BlockItem(Block block, Item.Properties properties) { super(properties); }
}
