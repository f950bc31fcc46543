/*
 * Builds a new render type on each call whose setup binds the colour-restore shader and the
 * texture's id to slot 0.
 */
package com.quavazo.simplyscreens.client.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.*;

public final class ScreenColorRenderTypes {
    public static class_1921 forTexture(class_2960 texture) {
        return new class_1921("simply_screens_color_restore", () -> {
            RenderSystem.setShader(ScreenColorRestore::getShader);
            RenderSystem.setShaderTexture(0, class_310.method_1551().method_1531().method_4619(texture).method_4624());
        });
    }
}
