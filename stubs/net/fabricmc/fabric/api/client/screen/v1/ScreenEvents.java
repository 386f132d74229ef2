// Stand-in for Fabric API's ScreenEvents: Screen fires them.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = EventFactory.createArrayBacked(AfterInit.class, ls -> (c, s, w, h) -> { for (AfterInit l : ls) l.afterInit(c, s, w, h); });
    private ScreenEvents() {}
    public static Event<AfterExtract> afterExtract(Screen screen) { return screen.afterExtract; }
    public interface AfterInit { void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight); }
    public interface AfterExtract { void afterExtract(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta); }
}
