// Stand-in for Minecraft's NativeImage (stubs/).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.*;

public class class_1011 {
    final BufferedImage image;
    class_1011(BufferedImage image) { this.image = image; }
    public static class_1011 method_4309(InputStream in) throws IOException {
        var img = javax.imageio.ImageIO.read(in);
        if (img == null) throw new IOException("Not an image");
        return new class_1011(img);
    }
}
