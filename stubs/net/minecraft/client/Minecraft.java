// Stand-in for Minecraft's client: the player, level, font, window, options and screen that a run or a test sets.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.world.entity.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window(427, 240);
    public final Font font = new Font();
    public final Options options = new Options();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
    /**
     * Only END_CLIENT_TICK fires; Minecraft also fires START_CLIENT_TICK and ticks the game.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
    /** Stand-in: the player attacks the entity under the crosshair. */
    public void attack(Entity target) {
        AttackEntityCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, target, null);
    }
}
