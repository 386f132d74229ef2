// Stand-in for Minecraft's GuiGraphicsExtractor: draws into a BufferedImage and keeps what it drew.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.*;
import java.util.*;
import java.util.List;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public class GuiGraphicsExtractor {
    private final Graphics2D g;
    /** Stand-in: each string drawn, in order. */
    public final List<String> texts = new ArrayList<>();
    /** Stand-in: each item drawn, in order. */
    public final List<ItemStack> items = new ArrayList<>();
    public GuiGraphicsExtractor(BufferedImage image) {
        g = image.createGraphics();
        g.setFont(Font.AWT);
    }
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        texts.add(text);
        if (shadow) {
            g.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            g.drawString(text, x + 1, y + 8);
        }
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + 7);
    }
    public void item(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        items.add(stack);
        // Draws a flat square coloured from the hash of the item's registry id, not the item's
        // model as Minecraft does.
        fill(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() & 0xFFFFFF);
        if (stack.getCount() > 1) text(null, String.valueOf(stack.getCount()), x + 10, y + 9, 0xFFFFFFFF, true);
    }
}
