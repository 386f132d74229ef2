package com.example.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

/** Broth colours of the cauldrons that hold soup, by position. */
public class SoupCauldronClientState {
    /**
     * Keyed by BlockPos equality. Only positions set and not yet cleared are present.
     */
    private static final Map<BlockPos, Integer> COLORS = new HashMap<>();

    public static void set(BlockPos pos, int color) {
        COLORS.put(pos, color);
    }

    public static void clear(BlockPos pos) {
        COLORS.remove(pos);
    }

    public static void reset() {
        COLORS.clear();
    }

    /** Returns -1 when the cauldron holds no soup. */
    public static int getColor(BlockPos pos) {
        // Since -1 means no soup, a broth colour of 0xFFFFFFFF would read the same as none.
        return COLORS.getOrDefault(pos, -1);
    }
}
