// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.api;

import java.util.*;
import net.minecraft.*;

public class Flex extends UIComponent {
    private final boolean row;
    private final int gap;

    public Flex(boolean row, int gap, UIComponent... items) { this.row = row; this.gap = gap; children.addAll(List.of(items)); }
    private int size(UIComponent c, class_327 font) { return row ? c.fixedWidth : c.preferredHeight(font); }
    @Override public int preferredHeight(class_327 font) {
        int s = -gap;
        for (var c : children) s = row ? Math.max(s, c.preferredHeight(font)) : s + c.preferredHeight(font) + gap;
        return s;
    }
    // Children without a fixed size share what the others leave.
    @Override public void layoutTree(class_327 font, int x, int y, int w, int h) {
        super.layoutTree(font, x, y, w, h);
        int rest = (row ? w : h) + gap, flex = 0, at = row ? x : y;
        for (var c : children) { rest -= size(c, font) + gap; if (size(c, font) == 0) flex++; }
        for (var c : children) {
            int s = size(c, font) > 0 ? size(c, font) : rest / flex;
            if (row) c.layoutTree(font, at, y, s, h); else c.layoutTree(font, x, at, w, s);
            at += s + gap;
        }
    }

    public static class Scroll extends Flex {
        private double offset;
        public Scroll(int gap, UIComponent... items) { super(false, gap, items); }
        @Override public int preferredHeight(class_327 font) { return 0; }
        @Override public void layoutTree(class_327 font, int x, int y, int w, int h) {
            int content = super.preferredHeight(font);
            offset = Math.max(0, Math.min(offset, content - h));
            super.layoutTree(font, x, y - (int) offset, w - 4, content);
            this.y = y; height = h; width = w;
        }
        @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) {
            g.method_44379(x, y, x + width, y + height);
            super.render(g, font, mx, my, pt);
            g.method_44380();
        }
        @Override public boolean mouseClicked(double mx, double my, int b) { return contains(mx, my) && super.mouseClicked(mx, my, b); }
        @Override public boolean mouseScrolled(double mx, double my, double d) { if (contains(mx, my)) offset -= d * 24; return contains(mx, my); }
    }
}
