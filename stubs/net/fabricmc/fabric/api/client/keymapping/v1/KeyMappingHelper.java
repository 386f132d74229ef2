// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.*;

public final class KeyMappingHelper {
    /**
     * Registers nothing, unlike Fabric's.
     */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) { return mapping; }
}
