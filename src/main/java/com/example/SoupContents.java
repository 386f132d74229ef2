package com.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.effect.MobEffect;

/** What a bowl of homemade soup gives: food, saturation and effects. */
public record SoupContents(int nutrition, float saturation, List<Effect> effects) {
    /**
     * Wire order is nutrition, saturation, effects. Client and server must agree on it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SoupContents> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SoupContents::nutrition,
            ByteBufCodecs.FLOAT, SoupContents::saturation,
            ByteBufCodecs.<RegistryFriendlyByteBuf, Effect, List<Effect>>collection(ArrayList::new, Effect.STREAM_CODEC), SoupContents::effects,
            SoupContents::new);

    /** Duration in ticks; amplifier 0 is level I. Hidden effects are left out of the tooltip. */
    public record Effect(Holder<MobEffect> effect, int duration, int amplifier, boolean hidden) {
        /**
         * Fields go in the order effect, duration, amplifier, hidden. VAR_INT makes small values
         * short, while a negative takes five bytes. A duration of 600 is 30 seconds.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Effect> STREAM_CODEC = StreamCodec.composite(
                MobEffect.STREAM_CODEC, Effect::effect,
                ByteBufCodecs.VAR_INT, Effect::duration,
                ByteBufCodecs.VAR_INT, Effect::amplifier,
                ByteBufCodecs.BOOL, Effect::hidden,
                Effect::new);
    }
}
