// Stand-in for the OpenUI library (stubs/).
package com.quavazo.openui.api;

import java.util.function.Supplier;
import net.minecraft.*;

public class ButtonWidget extends UIComponent {
    private final Supplier<class_2561> label;
    private Runnable action = () -> { };
    private int style, bg, hover;
    private boolean enabled = true, colors;
    protected boolean focused;

    public ButtonWidget(class_2561 label) { this(() -> label); }
    public ButtonWidget(Supplier<class_2561> label) { this.label = label; }
    public ButtonWidget onPress(Runnable r) { action = r; return this; }
    public ButtonWidget ghost() { style = 1; return this; }
    public ButtonWidget primary() { style = 2; return this; }
    public ButtonWidget small() { fixedHeight = 16; return this; }
    public ButtonWidget enabled(boolean e) { enabled = e; return this; }
    public boolean isEnabled() { return enabled; }
    public void setColors(int bg, int hover) { this.bg = bg; this.hover = hover; colors = true; }
    public void clearFocus() { focused = false; }
    public class_2561 getLabel() { return label.get(); }
    @Override public int preferredWidth(class_327 font) { return fixedWidth > 0 ? fixedWidth : font == null ? 60 : font.method_27525(getLabel()) + 16; }
    @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) {
        var c = theme().colors();
        boolean over = enabled && contains(mx, my);
        g.method_25294(x, y, x + width, y + height, colors ? over ? hover : bg : style == 2 ? c.primary() : over ? c.surfaceVariant() : style == 1 ? 0 : c.surfaceRaised());
        if (focused) g.method_25294(x, y + height - 1, x + width, y + height, c.primary());
        class_2561 t = getLabel();
        int color = style == 2 ? -1 : c.text();
        g.method_51439(font, t, x + (width - font.method_27525(t)) / 2, y + (height - 8) / 2, enabled ? color : color & 0xFFFFFF | 0x80000000, false);
    }
    @Override public boolean mouseClicked(double mx, double my, int b) {
        if (!enabled || b != 0 || !contains(mx, my)) return false;
        focused = true;
        action.run();
        return true;
    }
}
