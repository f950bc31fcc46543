// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.api;

import java.util.function.*;
import net.minecraft.*;

public class ButtonWidget extends UIComponent {
    private final Supplier<class_2561> label;
    private Runnable action;
    private boolean enabled = true, focused;

    public ButtonWidget(class_2561 label) { this(() -> label); }
    public ButtonWidget(Supplier<class_2561> label) { this.label = label; }
    public void onPress(Runnable r) { action = r; }
    public ButtonWidget ghost() { return this; }
    public ButtonWidget primary() { return this; }
    public void small() { }
    public void enabled(boolean e) { enabled = e; }
    public boolean isEnabled() { return enabled; }
    public void setColors(int bg, int hover) { }
    public void clearFocus() { focused = false; }
    public class_2561 getLabel() { return label.get(); }
    @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) {
        var c = theme();
        String t = getLabel().getString();
        g.method_25294(x, y, x + width, y + height, enabled && contains(mx, my) ? c.surfaceVariant() : c.surfaceRaised());
        if (focused) g.method_25294(x, y + height - 1, x + width, y + height, c.primary());
        g.method_51433(font, t, x + (width - font.method_1727(t)) / 2, y + (height - 8) / 2, c.text() & (enabled ? -1 : 0x80FFFFFF), false);
    }
    @Override public boolean mouseClicked(double mx, double my, int b) {
        boolean hit = enabled && contains(mx, my);
        if (hit) { focused = true; action.run(); }
        return hit;
    }
}
