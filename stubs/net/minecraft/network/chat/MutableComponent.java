// Stand-in for Minecraft's MutableComponent: literal text with a colour.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
    private final String text;
    private Integer color;
    MutableComponent(String text) { this.text = text; }
    public MutableComponent withStyle(ChatFormatting format) { color = format.getColor(); return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
