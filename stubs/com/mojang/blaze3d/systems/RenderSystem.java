// Stand-in for RenderSystem (stubs/).
package com.mojang.blaze3d.systems;

import net.minecraft.class_5944;
import org.joml.Matrix4f;

public final class RenderSystem {
    private static final Matrix4f PROJECTION = new Matrix4f(), MODEL_VIEW = new Matrix4f();
    private static int texture;
    private static class_5944 shader;
    public static Matrix4f getProjectionMatrix() { return PROJECTION; }
    public static Matrix4f getModelViewMatrix() { return MODEL_VIEW; }
    public static class_5944 getShader() { return shader; }
    public static void setShader(java.util.function.Supplier<class_5944> s) { shader = s.get(); }
    /**
     * One texture for every slot here; RenderSystem keeps one per slot.
     */
    public static int getShaderTexture(int slot) { return texture; }
    public static void setShaderTexture(int slot, int glId) { texture = glId; }
}
