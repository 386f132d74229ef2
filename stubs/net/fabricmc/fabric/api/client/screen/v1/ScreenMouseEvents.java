// Stand-in for Fabric API's ScreenMouseEvents: Screen asks it before handling a click.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;

public final class ScreenMouseEvents {
    private ScreenMouseEvents() {}
    public static Event<AllowMouseClick> allowMouseClick(Screen screen) { return screen.allowMouseClick; }
    public interface AllowMouseClick { boolean allowMouseClick(Screen screen, MouseButtonEvent event); }
}
