// Stand-in for Minecraft's Screen: fires Fabric's screen events.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.*;

public class Screen {
    public int width;
    public int height;
    public final Event<ScreenEvents.AfterExtract> afterExtract = EventFactory.createArrayBacked(ScreenEvents.AfterExtract.class,
            ls -> (s, g, x, y, d) -> { for (ScreenEvents.AfterExtract l : ls) l.afterExtract(s, g, x, y, d); });
    public final Event<ScreenMouseEvents.AllowMouseClick> allowMouseClick = EventFactory.createArrayBacked(ScreenMouseEvents.AllowMouseClick.class,
            ls -> (s, e) -> Arrays.stream(ls).allMatch(l -> l.allowMouseClick(s, e)));
    public void init(Minecraft client, int width, int height) {
        this.width = width;
        this.height = height;
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        afterExtract.invoker().afterExtract(this, graphics, mouseX, mouseY, tickDelta);
    }
    /** Stand-in: whether the click reached the screen's own handling. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only asks the allow-click listeners and handles nothing itself, unlike Minecraft's
        // Screen.
        return allowMouseClick.invoker().allowMouseClick(this, event);
    }
}
