// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public class MobEffect {
    /**
     * Writes the effect's identifier as a string, where Minecraft sends the registry's numeric id.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<MobEffect>> STREAM_CODEC = StreamCodec.of(
            (buf, holder) -> ByteBufCodecs.STRING_UTF8.encode(buf, ((Holder.Reference<MobEffect>) holder).id().toString()),
            buf -> {
                Identifier id = Identifier.parse(ByteBufCodecs.STRING_UTF8.decode(buf));
                return new Holder.Reference<>("mob_effect", id, BuiltInRegistries.MOB_EFFECT.getValue(id));
            });
    private final MobEffectCategory category;
    protected MobEffect(MobEffectCategory category) {
        this.category = category;
    }
    public MobEffectCategory getCategory() { return category; }
    public String getDescriptionId() {
        Identifier id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return "effect." + id.getNamespace() + "." + id.getPath();
    }
}
