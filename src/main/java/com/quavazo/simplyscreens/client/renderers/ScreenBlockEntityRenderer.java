/*
 * Draws a screen's image once, from its anchor block, as one textured quad centred on the
 * rectangle. It is skipped when the viewer is beyond the personal view distance or the texture is
 * not ready. When aspect is kept, the quad shrinks to fit the image inside the rectangle.
 */
package com.quavazo.simplyscreens.client.renderers;

import com.quavazo.simplyscreens.blocks.ScreenBlock;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.ui.SimplyScreensUiPreferences;
import com.quavazo.simplyscreens.helpers.ClientImageManager;
import net.minecraft.*;

public class ScreenBlockEntityRenderer implements class_827<ScreenBlockEntity> {
    public ScreenBlockEntityRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(ScreenBlockEntity screen, float tickDelta, class_4587 matrices, class_4597 buffers, int light, int overlay) {
        var image = screen.getResolvedImageId();
        if (!screen.isAnchor() || image == null) return;
        var f = screen.method_11010().method_11654(ScreenBlock.FACING);
        int w = screen.getScreenWidth(), h = screen.getScreenHeight(), fx = f.method_10148(), fy = f.method_10164(), fz = f.method_10165();
        // The axis the screen faces on gets 0.5; the others get half-sizes. A 3×2 screen with an
        // fz offset gives cx 1.5, cy 1, cz 0.5.
        float hw = w / 2F, hh = h / 2F, cx = fx != 0 ? .5F : hw, cy = fy != 0 ? .5F : hh, cz = fz != 0 ? .5F : fx != 0 ? hw : hh;
        var pos = screen.method_11016();
        var client = class_310.method_1551();
        // Distance is measured from the rectangle's centre.
        if (Math.sqrt(client.field_1724.method_5649(pos.method_10263() + cx, pos.method_10264() + cy, pos.method_10260() + cz)) > SimplyScreensUiPreferences.getViewDistance()) return;
        var texture = ClientImageManager.texture(image);
        if (texture == null) return;
        if (screen.isMaintainAspectRatio()) {
            var img = ((class_1043) client.method_1531().method_4619(texture)).method_4525();
            // Halving the fit scale makes hw and hh half-extents: a 3×2 screen with a 300×100
            // image gives min(0.01, 0.02)/2 = 0.005, so hw 1.5 and hh 0.5.
            float s = Math.min(w / (float) img.method_4307(), h / (float) img.method_4323()) / 2;
            hw = img.method_4307() * s;
            hh = img.method_4323() * s;
        }
        // x to the viewer's left, y up (north on UP/DOWN); corners TL, TR, BR, BL, U mirrored.
        var m = matrices.method_23760().method_23761().translate(cx + fx * .502F, cy + fy * .502F, cz + fz * .502F)
                .rotateTowards(-fx, -fy, -fz, 0, fy == 0 ? 1 : 0, fy == 0 ? 0 : -1);
        // The 0.502 offset puts the quad just past the block face.
        var v = buffers.getBuffer(class_1921.method_23576(texture));
        // i = 0..3 gives x -hw, hw, hw, -hw; y hh, hh, -hh, -hh; u 1, 0, 0, 1; v 0, 0, 1, 1.
        for (int i = 0; i < 4; i++) v.method_22918(m, i % 3 == 0 ? -hw : hw, i < 2 ? hh : -hh, 0).method_22913(i % 3 == 0 ? 1 : 0, i / 2).method_1344();
        ScreenColorRestore.capture(texture, matrices.method_23760(), -hw, -hh, hw, hh, 0, 0, 1, 1);
    }
}
