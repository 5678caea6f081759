// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor: nothing is drawn, each call is recorded as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void text(Font font, String text, int x, int y, int color) {
        calls.add("text '%s' at %d,%d color %08x".formatted(text, x, y, color));
    }

    /**
     * u, v and the texture size are never drawn or recorded.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight, int color) {
        calls.add("blit %s %s at %d,%d size %dx%d color %08x".formatted(pipeline.location(), texture, x, y, width, height, color));
    }

    public void entity(EntityRenderState state, float scale, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, int x0, int y0, int x1, int y1) {
        calls.add("entity %s scale %.1f in %d,%d-%d,%d".formatted(state.getClass().getSimpleName(), scale, x0, y0, x1, y1));
    }
}
