// Stand-in for the OpenUI library (stubs/).
package com.quavazo.openui.api;

import net.minecraft.*;

public class UIRuntime {
    private final UIComponent root;
    private class_327 font;
    private int width, height;

    public UIRuntime(UIComponent root) { this.root = root; }
    public UIComponent root() { return root; }
    public void resize(class_327 f, int w, int h) { font = f; width = w; height = h; }
    public void preRender(int mx, int my) { root.layoutTree(font, 6, 6, width - 12, height - 12); }
    public void render(class_332 g, int mx, int my, float pt) {
        preRender(mx, my);
        root.render(g, font, mx, my, pt);
        var hovered = root.tooltipAt(mx, my);
        if (hovered == null) return;
        String tip = hovered.tooltip().getString();
        int w = font.method_1727(tip) + 6, tx = Math.max(0, Math.min(mx + 8, width - w)), ty = Math.min(my + 12, height - 13);
        g.method_25294(tx, ty, tx + w, ty + 13, 0xF0100018);
        g.method_51433(font, tip, tx + 3, ty + 3, -1, false);
    }
    public boolean mouseClicked(double x, double y, int b) { return root.mouseClicked(x, y, b); }
    public boolean mouseReleased(double x, double y, int b) { return root.mouseReleased(x, y, b); }
    public boolean mouseScrolled(double x, double y, double d) { return root.mouseScrolled(x, y, d); }
}
