// Stand-in for Minecraft's Font: measures with Java2D.
package net.minecraft.client.gui;

import java.awt.image.*;

public class Font {
    public static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private static final java.awt.FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT);
    public final int lineHeight = 9;
    /**
     * Widths come from a Java2D sans-serif font, not the game's glyphs.
     */
    public int width(String text) { return METRICS.stringWidth(text); }
}
