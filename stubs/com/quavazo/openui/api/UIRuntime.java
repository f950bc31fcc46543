// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.api;

import net.minecraft.*;

// The root column: background, children, then the hovered tooltip.
public class UIRuntime extends Flex {
    private class_327 font;
    private int screenWidth, screenHeight;

    public UIRuntime(UIComponent... items) { super(false, 4, items); }
    public UIComponent root() { return this; }
    public void resize(class_327 f, int w, int h) { font = f; screenWidth = w; screenHeight = h; }
    public void preRender(int mx, int my) { layoutTree(font, 6, 6, screenWidth - 12, screenHeight - 12); }
    public void render(class_332 g, int mx, int my, float pt) {
        g.method_25294(0, 0, screenWidth, screenHeight, theme().surface());
        preRender(mx, my);
        render(g, font, mx, my, pt);
        var tip = tooltipAt(mx, my);
        if (tip == null) return;
        String t = tip.getString();
        int w = font.method_1727(t) + 6, tx = Math.max(0, Math.min(mx + 8, screenWidth - w)), ty = Math.min(my + 12, screenHeight - 13);
        g.method_25294(tx, ty, tx + w, ty + 13, 0xF0100018);
        g.method_51433(font, t, tx + 3, ty + 3, -1, false);
    }
}
