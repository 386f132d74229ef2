// Stand-in for Minecraft's InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.*;
import net.minecraft.world.entity.player.*;

public class InventoryScreen extends Screen {
    /**
     * The player is ignored.
     */
    public InventoryScreen(Player player) {}
}
