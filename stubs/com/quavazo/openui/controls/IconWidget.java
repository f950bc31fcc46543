// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.controls;

import com.quavazo.openui.api.*;
import net.minecraft.*;

public class IconWidget extends UIComponent {
    private final class_2960 texture;
    private int size;

    private IconWidget(class_2960 t) { texture = t; }
    public static IconWidget texture(String ns, String path, int texWidth, int texHeight) { return new IconWidget(new class_2960(ns, path)); }
    public IconWidget size(int s) { size = s; return this; }
    @Override public void render(class_332 g, class_327 font, int mx, int my, float pt) { g.method_25290(texture, x + (width - size) / 2, y + (height - size) / 2, 0, 0, size, size, size, size); }
}
