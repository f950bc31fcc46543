// Stand-in for the OpenUI library (stubs/).
package com.quavazo.openui.api;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.*;

public abstract class UIComponent {
    public record Theme(int surface, int surfaceRaised, int surfaceVariant, int primary, int text) {
        public static final Theme DARK = new Theme(0xF0181A20, 0xFF2B2F38, 0xFF414857, 0xFF3565C8, 0xFFE6E8EE), LIGHT = new Theme(0xF0ECEEF2, -1, 0xFFD2D7E0, 0xFF2F62CC, 0xFF1B1D22);
        public static Theme current = DARK;
        public Theme colors() { return this; }
    }
    protected int x, y, width, height, fixedWidth, fixedHeight = 20;
    protected final List<UIComponent> children = new ArrayList<>();
    private String key;
    private class_2561 tooltip;

    public UIComponent key(String k) { key = k; return this; }
    public String key() { return key; }
    public UIComponent tooltip(class_2561 t) { tooltip = t; return this; }
    public class_2561 tooltip() { return tooltip; }
    public UIComponent width(int w) { fixedWidth = w; return this; }
    public UIComponent height(int h) { fixedHeight = h; return this; }
    public int fixedWidth() { return fixedWidth; }
    public List<UIComponent> children() { return children; }
    public int getX() { return x; } public int getY() { return y; } public int getWidth() { return width; } public int getHeight() { return height; }
    public Theme theme() { return Theme.current; }
    public int preferredWidth(class_327 font) { return fixedWidth; }
    public int preferredHeight(class_327 font) { return fixedHeight; }
    public boolean contains(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    public void layoutTree(class_327 font, int x, int y, int w, int h) { this.x = x; this.y = y; width = w; height = h; }
    public void render(class_332 g, class_327 font, int mx, int my, float pt) { children.forEach(c -> c.render(g, font, mx, my, pt)); }
    private boolean each(Predicate<UIComponent> p) { boolean r = false; for (var c : List.copyOf(children)) r |= p.test(c); return r; }
    public boolean mouseClicked(double mx, double my, int b) { return each(c -> c.mouseClicked(mx, my, b)); }
    public boolean mouseReleased(double mx, double my, int b) { return each(c -> c.mouseReleased(mx, my, b)); }
    public boolean mouseScrolled(double mx, double my, double d) { return each(c -> c.mouseScrolled(mx, my, d)); }
    public boolean keyTyped(char ch, int keyCode) { return each(c -> c.keyTyped(ch, keyCode)); }
    public UIComponent tooltipAt(double mx, double my) {
        if (!contains(mx, my)) return null;
        for (var c : children) { var t = c.tooltipAt(mx, my); if (t != null) return t; }
        return tooltip != null ? this : null;
    }
}
