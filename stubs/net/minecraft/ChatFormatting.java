// Stand-in for Minecraft's ChatFormatting: the colours the project uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW(0xFFFF55);
    private final int color;
    ChatFormatting(int color) { this.color = color; }
    public Integer getColor() { return color; }
}
