// Stand-in for Minecraft's InteractionHand.
package net.minecraft.world.entity;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
