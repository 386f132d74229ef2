// Stand-in for Minecraft's Style: the stand-in draws no chat, so colours are not kept.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();
    private Style() {}
    public Style withColor(int rgb) { return this; }
}
