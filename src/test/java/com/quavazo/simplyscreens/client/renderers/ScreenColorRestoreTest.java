package com.quavazo.simplyscreens.client.renderers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ScreenColorRestoreTest {
    @Test
    void capturesOnlyWithPackAndShaderThenDrawsCapturedMatricesOnce() {
        new class_310(null, null);
        var shader = new class_5944(new class_2960("simply_screens", "color_restore"));
        Runnable capture = () -> ScreenColorRestore.capture(new class_2960("x", "t"), new class_4587().method_23760(), 0, 0, 1, 1, 0, 0, 1, 1);
        ScreenColorRestore.setShader(shader);
        capture.run(); // no shader pack
        System.setProperty("simplyscreens.shaderPack", "true");
        ScreenColorRestore.setShader(null);
        capture.run(); // no shader
        ScreenColorRestore.setShader(shader);
        RenderSystem.getProjectionMatrix().scaling(2);
        capture.run();
        RenderSystem.getProjectionMatrix().identity();
        ScreenColorRestore.finishWorld();
        ScreenColorRestore.finishWorld();
        System.clearProperty("simplyscreens.shaderPack");
        assertEquals(4, class_1921.DRAWN.get("simply_screens_color_restore"));
        assertEquals(2, shader.method_35785("ScreenProjection").value.m00());
    }
}
