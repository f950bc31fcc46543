/*
 * Records textured screen quads during a frame, together with the projection, model-view and pose
 * matrices current at capture time, and later redraws them all through a stored shader. Calls are
 * expected in the order beginFrame, then any number of capture calls, then finishWorld, which
 * replays the list and then empties it. All state is static and shared by every caller.
 */
package com.quavazo.simplyscreens.client.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.quavazo.simplyscreens.client.compat.ShaderPackState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5944;

import org.joml.Matrix4f;

public final class ScreenColorRestore {
    /**
     * Quads captured since the last beginFrame or finishWorld; both empty it.
     */
    private static final List<Quad> FRAME = new ArrayList<>();
    private static class_5944 shader;
    /**
     * One reusable buffer source with a 256 initial size, shared by every replayed quad.
     */
    private static final class_4597.class_4598 BUFFERS =
            class_4597.method_22991(new class_287(256));

    private ScreenColorRestore() {
    }

    public static void setShader(class_5944 value) {
        ScreenColorRestore.shader = value;
    }

    public static class_5944 getShader() {
        return shader;
    }

    public static void beginFrame() {
        FRAME.clear();
    }

    public static void capture(class_2960 texture,
            class_4587.class_4665 pose,
            float minX,
            float minY,
            float maxX,
            float maxY,
            float minU,
            float minV,
            float maxU,
            float maxV) {
        // Nothing is stored unless a shader has been set and ShaderPackState allows capture, so
        // finishWorld then has nothing extra to draw.
        if (shader == null || !ShaderPackState.shouldCapture()) {
            return;
        }

        // The matrices are copied because the global and pose matrices keep changing after this
        // call; replay needs the values from this moment.
        var projection = new Matrix4f(RenderSystem.getProjectionMatrix());
        var modelView = new Matrix4f(RenderSystem.getModelViewMatrix());
        FRAME.add(new Quad(texture, projection, modelView,
                new Matrix4f(pose.method_23761()), minX, minY, maxX, maxY, minU, minV, maxU, maxV));
    }

    public static void finishWorld() {
        // Saved before the try so the finally block can restore them even when replay returns
        // early or throws.
        var previousShader = RenderSystem.getShader();
        int previousTexture = RenderSystem.getShaderTexture(0);
        try {
            if (shader == null || !ShaderPackState.shouldCapture()) {
                return;
            }

            for (var quad : FRAME) {
                // Each quad's own matrices are passed to the shader by name before its vertices
                // are written.
                shader.method_35785("ScreenProjection").method_1250(quad.projection);
                shader.method_35785("ScreenModelView").method_1250(quad.modelView);
                var type = ScreenColorRenderTypes.forTexture(quad.texture);
                var vertices = BUFFERS.getBuffer(type);
                // U is mirrored against X: the minX corners take maxU and the maxX corners take
                // minU, while V maps maxY to minV.
                vertex(vertices, quad.pose, quad.minX, quad.maxY, quad.maxU, quad.minV);
                vertex(vertices, quad.pose, quad.maxX, quad.maxY, quad.minU, quad.minV);
                vertex(vertices, quad.pose, quad.maxX, quad.minY, quad.minU, quad.maxV);
                vertex(vertices, quad.pose, quad.minX, quad.minY, quad.maxU, quad.maxV);
                // Ending the batch per quad draws it with the matrices just set, before the next
                // quad overwrites them.
                BUFFERS.method_22994(type);
            }
        } finally {
            // Clearing here also runs on the early return, so quads never pile up across frames
            // while capture is off.
            FRAME.clear();
            RenderSystem.setShader(() -> previousShader);
            RenderSystem.setShaderTexture(0, previousTexture);
        }
    }

    private static void vertex(class_4588 target,
            Matrix4f pose,
            float x,
            float y,
            float u,
            float v) {
        // Vertices are placed at z 0 after applying the pose matrix.
        target.method_22918(pose, x, y, 0.0F).method_22913(u, v).method_1344();
    }

    private record Quad(class_2960 texture,
            Matrix4f projection,
            Matrix4f modelView,
            Matrix4f pose,
            float minX,
            float minY,
            float maxX,
            float maxY,
            float minU,
            float minV,
            float maxU,
            float maxV) {
    }
}
