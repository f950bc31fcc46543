package com.quavazo.simplyscreens.helpers;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class ClientImageManagerTest {
    @Test
    void asksOnceCachesAndForgetsOnClear() throws Exception {
        var textures = new class_310(null, null).method_1531();
        int[] asked = {0};
        NetworkManager.toServer = (id, bytes) -> asked[0]++;
        var id = UUID.randomUUID();
        assertNull(ClientImageManager.texture(id));
        var png = new ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(4, 2, 2), "png", png);
        ClientImageManager.receive(id, png.toByteArray());
        var texture = ClientImageManager.texture(id);
        assertEquals(4, textures.method_4619(texture).image.getWidth());
        ClientImageManager.clearCache();
        assertNull(textures.method_4619(texture));
        assertNull(ClientImageManager.texture(id));
        assertEquals(2, asked[0]);
        NetworkManager.toServer = null;
    }
}
