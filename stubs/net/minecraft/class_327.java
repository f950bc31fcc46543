// Stand-in for Minecraft's TextRenderer (stubs/).
package net.minecraft;

import static java.awt.RenderingHints.*;

import java.awt.*;
import java.awt.image.*;

public class class_327 {
    final FontMetrics metrics;

    /**
     * This measures an AWT sans-serif font, so widths differ from Minecraft's.
     */
    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setRenderingHint(KEY_FRACTIONALMETRICS, VALUE_FRACTIONALMETRICS_ON);
        Font base = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
        metrics = g.getFontMetrics(base.deriveFont(81f / g.getFontMetrics(base).getHeight()));
    }
    public int method_1727(String s) { return (int) Math.ceil(metrics.getStringBounds(s, null).getWidth()); }
    public int method_27525(class_2561 t) { return method_1727(t.getString()); }
    public String method_27523(String s, int max) { int n = 0; while (n < s.length() && method_1727(s.substring(0, n + 1)) <= max) n++; return s.substring(0, n); }
}
