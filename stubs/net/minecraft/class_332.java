// Stand-in for Minecraft's DrawContext (stubs/).
package net.minecraft;

import static java.awt.RenderingHints.*;

import java.awt.*;

public class class_332 {
    private final Graphics2D g;

    public class_332(class_310 client) {
        g = client.getMainRenderTarget().image.createGraphics();
        double scale = client.method_22683().method_4495();
        g.scale(scale, scale);
        g.setRenderingHints(java.util.Map.of(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_ON, KEY_INTERPOLATION, VALUE_INTERPOLATION_BILINEAR, KEY_FRACTIONALMETRICS, VALUE_FRACTIONALMETRICS_ON));
    }
    public void method_25294(int x1, int y1, int x2, int y2, int argb) { g.setColor(new Color(argb, true)); g.fillRect(x1, y1, x2 - x1, y2 - y1); }
    /**
     * The shadow flag is ignored, while Minecraft draws an offset dark copy.
     */
    public void method_51433(class_327 f, String s, int x, int y, int color, boolean shadow) {
        g.setFont(f.metrics.getFont());
        g.setColor(new Color(color, true));
        g.drawString(s, x, y + f.metrics.getAscent());
    }
    /**
     * This ignores u, v and texture size and stretches the whole image.
     */
    public void method_25290(class_2960 id, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        class_1044 t = class_310.method_1551().method_1531().method_4619(id);
        if (t != null && t.image != null) g.drawImage(t.image, x, y, w, h, null);
    }
    public void method_44379(int x1, int y1, int x2, int y2) { g.setClip(x1, y1, x2 - x1, y2 - y1); }
    public void method_44380() { g.setClip(null); }
}
