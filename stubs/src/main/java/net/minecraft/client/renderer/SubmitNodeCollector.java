// Stand-in for Minecraft's net.minecraft.client.renderer.SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.jspecify.annotations.Nullable;

public interface SubmitNodeCollector {
    <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay, int color,
                         @Nullable TextureAtlasSprite sprite, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumbling);

    void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer);

    void submitItem(PoseStack poseStack, ItemStack stack, int light, int overlay, int outlineColor);

    @FunctionalInterface
    interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }

    // Keeps a line per submitted model/item and the vertex positions of custom geometry.
    class Recording implements SubmitNodeCollector, VertexConsumer {
        public final List<String> submits = new ArrayList<>();
        public final List<Vector3f> vertices = new ArrayList<>();

        public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay, int color,
                                    @Nullable TextureAtlasSprite sprite, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumbling) {
            submits.add("model " + model.getClass().getSimpleName() + " " + renderType + " color=" + Integer.toHexString(color));
        }

        public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
            submits.add("geometry " + renderType);
            // The renderer runs at once here, while Minecraft keeps submitted nodes and draws them
            // later in the frame.
            renderer.render(poseStack.last(), this);
        }

        public void submitItem(PoseStack poseStack, ItemStack stack, int light, int overlay, int outlineColor) {
            submits.add("item " + stack);
        }

        public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
            // Only positions are kept, while Minecraft's vertex consumers also write color, uv,
            // light and normal.
            vertices.add(pose.pose().transformPosition(x, y, z, new Vector3f()));
            return this;
        }

        public VertexConsumer setColor(int argb) { return this; }

        public VertexConsumer setColor(float r, float g, float b, float a) { return this; }

        public VertexConsumer setUv(float u, float v) { return this; }

        public VertexConsumer setOverlay(int overlay) { return this; }

        public VertexConsumer setLight(int light) { return this; }

        public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
    }
}
