// Stand-in for Minecraft's MutableComponent: literal text; the stand-in draws no chat, so styles are not kept.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
    private final String text;
    MutableComponent(String text) { this.text = text; }
    public MutableComponent withStyle(ChatFormatting format) { return this; }
    public MutableComponent withStyle(Style style) { return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
