/*
 * Exercises ScreenColorRestore with the test client. Of three capture calls, only the last has
 * both the shaderPack property and a shader set. The test expects four colour-restore draws and a
 * ScreenProjection reflecting the projection scaled at capture. It also checks the
 * ClientImageManager cycle of request, receive and clearCache.
 */
package com.quavazo.simplyscreens.client.renderers;

import static com.quavazo.simplyscreens.client.renderers.ScreenColorRestore.*;
import static com.quavazo.simplyscreens.helpers.ClientImageManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import dev.architectury.networking.NetworkManager;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ScreenColorRestoreTest {
    @Test
    void capturesOnlyWithPackAndShaderThenDrawsCapturedMatricesOnce() throws Exception {
        new class_310(null, null);
        int[] asked = {0};
        // Counts every packet the client sends to the server.
        NetworkManager.toServer = (id, bytes) -> asked[0]++;
        var id = UUID.randomUUID();
        assertNull(texture(id));
        receive(id, getClass().getResourceAsStream("/assets/simply_screens/textures/gui/playlist/sun.png").readAllBytes());
        var shader = new class_5944(new class_2960("simply_screens", "color_restore"));
        Runnable capture = () -> capture(texture(id), new class_4587().method_23760(), 0, 0, 1, 1, 0, 0, 1, 1);
        setShader(shader);
        capture.run();
        System.setProperty("simplyscreens.shaderPack", "true");
        setShader(null);
        capture.run();
        setShader(shader);
        // The projection is reset after this capture, so m00 of 2 shows that the captured matrix
        // reaches the shader.
        RenderSystem.getProjectionMatrix().scaling(2);
        capture.run();
        RenderSystem.getProjectionMatrix().identity();
        finishWorld();
        finishWorld();
        System.clearProperty("simplyscreens.shaderPack");
        assertEquals(4, class_1921.DRAWN.get("simply_screens_color_restore"));
        assertEquals(2, shader.method_35785("ScreenProjection").value.m00());
        clearCache();
        assertNull(texture(id));
        // Only the first texture call and the one after clearCache send requests; the calls in
        // between find the cached entry.
        assertEquals(2, asked[0]);
        NetworkManager.toServer = null;
    }
}
