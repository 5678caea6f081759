// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public double x, y, z;
    public float ageInTicks;
    public float boundingBoxWidth, boundingBoxHeight;
    public boolean isInvisible;
    public int lightCoords;
    public int outlineColor;
    public final List<ShadowPiece> shadowPieces = new ArrayList<>();

    public record ShadowPiece(float relativeX, float relativeY, float relativeZ, float alpha) {
    }
}
