// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    /** Stand-in: the chat as this player sees it. */
    public final List<Component> chat = new ArrayList<>();
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }
    /**
     * Ignores overlay, unlike Minecraft's action bar.
     */
    public void displayClientMessage(Component message, boolean overlay) { chat.add(message); }
}
