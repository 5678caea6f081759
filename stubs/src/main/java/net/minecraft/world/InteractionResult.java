// Stand-in for Minecraft's net.minecraft.world.InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    SUCCESS_SERVER,
    CONSUME,
    PASS,
    TRY_WITH_EMPTY_HAND;
}
