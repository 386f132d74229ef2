package com.example.client;

/** "-amount XP" notices for level XP lost, shown the same way as the gain toasts. */
public class XpLossHud {
    /**
     * Red text, where XpToastHud uses green.
     */
    private static final XpToastHud.Toasts TOASTS = new XpToastHud.Toasts(0xFFFF5555);

    public static void register() {
        // Starts at y 100, below the gain toasts at y 40.
        TOASTS.register("xp_loss", 100);
    }

    public static void onXpLoss(int amount) {
        TOASTS.add("-" + amount + " XP");
    }
}
