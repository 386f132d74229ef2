// Stand-in for Minecraft's InteractionHand (stubs/: not the real game).
package net.minecraft.world.entity;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
