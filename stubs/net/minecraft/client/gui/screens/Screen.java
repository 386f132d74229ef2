// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;

public class Screen {
    public int width;
    public int height;
    public void init(Minecraft client, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
