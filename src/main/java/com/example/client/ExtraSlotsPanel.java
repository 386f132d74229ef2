package com.example.client;

import com.example.network.ExtraSlotClickPacket;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

/** The 18 extra slots, three columns of six, drawn just left of the inventory screen. */
public class ExtraSlotsPanel {
    private static final int COLUMNS = 3;
    private static final int SLOT = 18;
    private static final int BORDER = 4;
    /**
     * WIDTH is 3 × 18 + 8 = 62 and HEIGHT is 6 × 18 + 8 = 116.
     */
    private static final int WIDTH = COLUMNS * SLOT + BORDER * 2;
    private static final int HEIGHT = 6 * SLOT + BORDER * 2;

    // The vanilla inventory screen is 176 x 166 and centred; the panel sits 2 px left of it.
    private static int left() {
        Screen screen = Minecraft.getInstance().screen;
        // Needs an open screen. At width 427: (427 - 176) / 2 = 125, then 125 - 2 - 62 = 61.
        return (screen.width - 176) / 2 - 2 - WIDTH;
    }

    private static int top() {
        Screen screen = Minecraft.getInstance().screen;
        // At height 240: (240 - 166) / 2 = 37, level with the inventory's top.
        return (screen.height - 166) / 2;
    }

    public static boolean isOverPanel(double x, double y) {
        return x >= left() && x < left() + WIDTH && y >= top() && y < top() + HEIGHT;
    }

    /** Returns the slot index under the cursor, or -1 over the border or outside. */
    private static int slotAt(double x, double y) {
        // floor rather than an int cast, so a point just left of the grid gives -1 and not column
        // 0.
        int col = (int) Math.floor((x - left() - BORDER) / SLOT);
        int row = (int) Math.floor((y - top() - BORDER) / SLOT);
        if (col < 0 || col >= COLUMNS || row < 0 || row >= 6) return -1;
        // Row-major: row 2, column 1 is slot 7.
        return row * COLUMNS + col;
    }

    /** Sends the click to the server, which moves the items and syncs them back. */
    public static void mouseClicked(double x, double y, int button, boolean shift) {
        int slot = slotAt(x, y);
        // Clicks on the border send nothing.
        if (slot >= 0) ClientPlayNetworking.send(new ExtraSlotClickPacket(slot, shift));
    }

    public static void render(GuiGraphicsExtractor graphics) {
        int x = left();
        int y = top();
        // Colours are ARGB with full alpha.
        graphics.fill(x, y, x + WIDTH, y + HEIGHT, 0xFFC6C6C6);
        List<ItemStack> items = ExtraSlotsClientState.getItems();
        // Draws as many slots as the synced list holds.
        for (int i = 0; i < items.size(); i++) {
            int sx = x + BORDER + (i % COLUMNS) * SLOT;
            int sy = y + BORDER + (i / COLUMNS) * SLOT;
            // A 17 px fill leaves a 1 px gap between neighbouring slots.
            graphics.fill(sx, sy, sx + SLOT - 1, sy + SLOT - 1, 0xFF8B8B8B);
            graphics.item(items.get(i), sx, sy);
        }
    }
}
