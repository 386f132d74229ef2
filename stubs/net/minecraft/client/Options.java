// Stand-in for Minecraft's Options: the key mappings the project reads.
package net.minecraft.client;

import static com.mojang.blaze3d.platform.InputConstants.Type.*;
import static net.minecraft.client.KeyMapping.Category.*;
import static org.lwjgl.glfw.GLFW.*;

/**
 * Only five mappings exist, and none are read from a saved options file as Minecraft's are.
 */
public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward", KEYSYM, GLFW_KEY_W, MOVEMENT);
    public final KeyMapping keyDown = new KeyMapping("key.back", KEYSYM, GLFW_KEY_S, MOVEMENT);
    public final KeyMapping keyLeft = new KeyMapping("key.left", KEYSYM, GLFW_KEY_A, MOVEMENT);
    public final KeyMapping keyRight = new KeyMapping("key.right", KEYSYM, GLFW_KEY_D, MOVEMENT);
    public final KeyMapping keyUse = new KeyMapping("key.use", MOUSE, GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
}
