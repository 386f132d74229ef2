// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.minecraft.resources.*;

public class KeyMapping {
    private final int key;
    private boolean down;
    private int clickCount;
    /**
     * Keeps only the default key; the name, type and category are dropped.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }
    public int getDefaultKey() { return key; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
    /** Stand-in: one press of the key. */
    public void click() { clickCount++; }
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
    public record Category(Identifier id) {
        public static final Category MOVEMENT = register(Identifier.withDefaultNamespace("movement"));
        public static final Category GAMEPLAY = register(Identifier.withDefaultNamespace("gameplay"));
        public static Category register(Identifier id) { return new Category(id); }
    }
}
