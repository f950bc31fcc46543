// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.api;

import com.quavazo.openui.state.Signal;
import java.util.*;
import java.util.function.*;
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
    public void width(int w) { fixedWidth = w; }
    public void height(int h) { fixedHeight = h; }
    public List<UIComponent> children() { return children; }
    public int getX() { return x; } public int getY() { return y; } public int getWidth() { return width; } public int getHeight() { return height; }
    public Theme theme() { return Theme.current; }
    public int preferredWidth(class_327 font) { return fixedWidth; }
    public int preferredHeight(class_327 font) { return fixedHeight; }
    public boolean contains(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    public void layoutTree(class_327 font, int x, int y, int w, int h) { this.x = x; this.y = y; width = w; height = h; }
    public void render(class_332 g, class_327 font, int mx, int my, float pt) { children.forEach(c -> c.render(g, font, mx, my, pt)); }
    private boolean each(Predicate<UIComponent> p) { return children.stream().filter(p).count() > 0; }
    public boolean mouseClicked(double mx, double my, int b) { return each(c -> c.mouseClicked(mx, my, b)); }
    public boolean mouseReleased(double mx, double my, int b) { return each(c -> c.mouseReleased(mx, my, b)); }
    public boolean mouseScrolled(double mx, double my, double d) { return each(c -> c.mouseScrolled(mx, my, d)); }
    public boolean keyTyped(char ch, int keyCode) { return each(c -> c.keyTyped(ch, keyCode)); }
    public class_2561 tooltipAt(double mx, double my) { return contains(mx, my) ? children.stream().map(c -> c.tooltipAt(mx, my)).filter(Objects::nonNull).findFirst().orElse(tooltip) : null; }

    public static class Label extends UIComponent {
        private final Supplier<class_2561> text;
        public Label(Supplier<class_2561> text) { this.text = text; fixedHeight = 10; }
        @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) { g.method_51433(font, font.method_27523(text.get().getString(), width), x, y + (height - 8) / 2, theme().text(), false); }
    }

    public static class Slider extends UIComponent {
        private final Signal<Double> value;
        private final double min, max;
        private final Function<Double, class_2561> label;
        public Slider(Signal<Double> v, double min, double max, Function<Double, class_2561> label) { value = v; this.min = min; this.max = max; this.label = label; }
        @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) {
            int knob = x + (int) ((value.get() - min) / (max - min) * (width - 6));
            String t = label.apply(value.get()).getString();
            g.method_25294(x, y, x + width, y + height, theme().surfaceRaised());
            g.method_25294(knob, y, knob + 6, y + height, theme().primary());
            g.method_51433(font, t, x + (width - font.method_1727(t)) / 2, y + 6, theme().text(), false);
        }
        @Override public boolean mouseClicked(double mx, double my, int b) {
            if (contains(mx, my)) value.set(min + (mx - x) / width * (max - min));
            return contains(mx, my);
        }
    }

    public static class TextField extends UIComponent {
        private final Signal<String> text;
        private boolean focused;
        public TextField(Signal<String> text) { this.text = text; fixedHeight = 16; }
        @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) {
            String s = text.get() + (focused ? "_" : "");
            g.method_25294(x, y, x + width, y + height, theme().surfaceRaised());
            g.method_51433(font, s.substring(s.length() - font.method_27523(s, width - 8).length()), x + 4, y + 4, theme().text(), false);
        }
        @Override public boolean mouseClicked(double mx, double my, int b) { return focused = contains(mx, my); }
        // 259 backspace, 256 escape (left to the screen).
        @Override public boolean keyTyped(char ch, int keyCode) {
            String s = text.get();
            if (focused) text.set(keyCode == 259 ? s.substring(0, Math.max(0, s.length() - 1)) : s + (ch >= ' ' ? ch : ""));
            return focused && keyCode != 256;
        }
    }
}
