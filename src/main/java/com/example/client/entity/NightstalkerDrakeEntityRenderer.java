/*
 * Renders the Nightstalker Drake with a baked model layer and a fixed texture. Each frame
 * `extractRenderState` copies the entity's six animation states, together with its ridden and
 * saddle flags, into a separate render state for the model to read. Babies are drawn at half size.
 */
package com.example.client.entity;

import com.example.entity.NightstalkerDrakeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class NightstalkerDrakeEntityRenderer
        extends MobRenderer<NightstalkerDrakeEntity, NightstalkerDrakeEntityRenderState, NightstalkerDrakeEntityModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("adventurermod", "textures/entity/nightstalker_drake.png");

    public NightstalkerDrakeEntityRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius passed to the mob renderer.
        super(context,
                new NightstalkerDrakeEntityModel(context.bakeLayer(ModEntityModelLayers.NIGHTSTALKER_DRAKE)),
                1.2f);
    }

    @Override
    public NightstalkerDrakeEntityRenderState createRenderState() {
        return new NightstalkerDrakeEntityRenderState();
    }

    @Override
    public void extractRenderState(NightstalkerDrakeEntity entity, NightstalkerDrakeEntityRenderState state, float partialTick) {
        // Calling super first fills the shared fields, such as `isBaby` read by `scale`, before
        // the drake-specific ones are added.
        super.extractRenderState(entity, state, partialTick);

        // Each state is copied from the entity rather than shared with it, so the model animates
        // from a per-frame snapshot.
        state.idleAnimationState.copyFrom(entity.idleAnimationState);
        state.runAnimationState.copyFrom(entity.runAnimationState);
        state.walkAnimationState.copyFrom(entity.walkAnimationState);
        state.attackAnimationState.copyFrom(entity.attackAnimationState);
        state.sitIdleAnimationState.copyFrom(entity.sitIdleAnimationState);
        state.roarAnimationState.copyFrom(entity.roarAnimationState);
        state.isRidden = entity.isVehicle();
        state.hasSaddle = entity.hasSaddle();
    }

    @Override
    public Identifier getTextureLocation(NightstalkerDrakeEntityRenderState state) {
        return TEXTURE;
    }

    @Override
    protected void scale(NightstalkerDrakeEntityRenderState state, PoseStack poseStack) {
        // A baby is scaled to half size on every axis; an adult keeps the default scaling.
        if (state.isBaby) {
            poseStack.scale(0.5f, 0.5f, 0.5f);
        } else {
            super.scale(state, poseStack);
        }
    }
}
