// Stand-in for Minecraft's DrawContext (stubs/).
package net.minecraft;

import java.awt.*;

public class class_332 {
    private final class_310 client;
    private final Graphics2D g;

    public class_332(class_310 client) {
        this.client = client;
        g = client.getMainRenderTarget().image.createGraphics();
        g.scale(client.method_22683().method_4495(), client.method_22683().method_4495());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }
    public void method_25294(int x1, int y1, int x2, int y2, int argb) { g.setColor(new Color(argb, true)); g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
    public int method_51433(class_327 f, String s, int x, int y, int color, boolean shadow) {
        g.setFont(f.font);
        g.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        g.drawString(s, (float) x, (float) y + f.metrics.getAscent());
        return x + f.method_1727(s);
    }
    public int method_51439(class_327 f, class_2561 t, int x, int y, int color, boolean shadow) { return method_51433(f, t.getString(), x, y, color, shadow); }
    public void method_25290(class_2960 id, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        class_1044 t = client.method_1531().method_4619(id);
        if (t == null || t.image == null) return;
        int iw = t.image.getWidth(), ih = t.image.getHeight();
        g.drawImage(t.image, x, y, x + w, y + h, (int) (u * iw / texW), (int) (v * ih / texH), (int) ((u + w) * iw / texW), (int) ((v + h) * ih / texH), null);
    }
    public void method_44379(int x1, int y1, int x2, int y2) { g.setClip(x1, y1, x2 - x1, y2 - y1); }
    public void method_44380() { g.setClip(null); }
}
