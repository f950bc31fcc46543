// Stand-in for the OpenUI library (stubs/).
package com.quavazo.openui.controls;

import com.quavazo.openui.api.UIComponent;
import com.quavazo.openui.state.Signal;
import java.util.function.*;
import net.minecraft.*;

public final class Controls {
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
        // Backspace (259) deletes; escape (256) is left to the screen.
        @Override public boolean keyTyped(char ch, int keyCode) {
            String s = text.get();
            if (focused) text.set(keyCode == 259 ? s.substring(0, Math.max(0, s.length() - 1)) : s + (ch >= ' ' ? ch : ""));
            return focused && keyCode != 256;
        }
    }
}
