// Stand-in for NativeImage (stubs/).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.*;

public record class_1011(BufferedImage image) {
    public static class_1011 method_4309(InputStream in) throws IOException {
        var img = javax.imageio.ImageIO.read(in);
        if (img == null) throw new IOException("Not an image");
        return new class_1011(img);
    }
    public int method_4307() { return image.getWidth(); }
    public int method_4323() { return image.getHeight(); }
}
