// Stand-in for Minecraft's MouseButtonEvent: where and which button, and the modifier keys held (bit 0 is shift).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button, int modifiers) {}
