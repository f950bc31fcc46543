package com.quavazo.simplyscreens.client.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/** Render layers drawing a texture with the simply_screens:color_restore core shader. */
public final class ScreenColorRenderTypes {
    private static final Map<class_2960, class_1921> LAYERS = new HashMap<>();

    public static class_1921 forTexture(class_2960 texture) {
        return LAYERS.computeIfAbsent(texture, t -> new class_1921("simply_screens_color_restore", () -> {
            RenderSystem.setShader(ScreenColorRestore::getShader);
            var tex = class_310.method_1551().method_1531().method_4619(t);
            RenderSystem.setShaderTexture(0, tex == null ? 0 : tex.method_4624());
        }));
    }
}
