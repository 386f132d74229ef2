// Stand-in for Minecraft's ChatFormatting: the formats the project uses.
package net.minecraft;

public enum ChatFormatting { YELLOW, GRAY, DARK_GREEN, DARK_PURPLE, RED, BLUE }
