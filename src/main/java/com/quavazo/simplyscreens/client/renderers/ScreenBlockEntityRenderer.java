package com.quavazo.simplyscreens.client.renderers;

import com.quavazo.simplyscreens.blocks.ScreenBlock;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.compat.ShaderPackState;
import com.quavazo.simplyscreens.client.ui.SimplyScreensUiPreferences;
import com.quavazo.simplyscreens.helpers.ClientImageManager;
import net.minecraft.*;

/** Draws an anchor's image over its width x height on the face toward FACING, within the personal view distance. */
public class ScreenBlockEntityRenderer implements class_827<ScreenBlockEntity> {
    public ScreenBlockEntityRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(ScreenBlockEntity screen, float tickDelta, class_4587 matrices, class_4597 buffers, int light, int overlay) {
        var client = class_310.method_1551();
        var image = screen.getResolvedImageId();
        if (!screen.isAnchor() || image == null) return;
        var f = screen.method_11010().method_11654(ScreenBlock.FACING);
        int w = screen.getScreenWidth(), h = screen.getScreenHeight(), fx = f.method_10148(), fy = f.method_10164(), fz = f.method_10165();
        // The centre of the rectangle's blocks, from the anchor.
        float cx = fx != 0 ? .5F : w / 2F, cy = fy != 0 ? .5F : h / 2F, cz = fz != 0 ? .5F : fx != 0 ? w / 2F : h / 2F, hw = w / 2F, hh = h / 2F;
        var pos = screen.method_11016();
        int reach = SimplyScreensUiPreferences.getViewDistance();
        if (client.field_1724.method_5649(pos.method_10263() + cx, pos.method_10264() + cy, pos.method_10260() + cz) > reach * reach) return;
        var texture = ClientImageManager.texture(image);
        if (texture == null) return;
        var img = client.method_1531().method_4619(texture).image;
        if (screen.isMaintainAspectRatio()) {
            float s = Math.min(w / (float) img.getWidth(), h / (float) img.getHeight());
            hw = img.getWidth() * s / 2;
            hh = img.getHeight() * s / 2;
        }
        matrices.method_22903();
        // Local x points to the viewer's left (the restore pass mirrors U), y up (north on UP/DOWN faces).
        var m = matrices.method_23760().method_23761().translate(cx + fx * .502F, cy + fy * .502F, cz + fz * .502F)
                .rotateTowards(-fx, -fy, -fz, 0, fy == 0 ? 1 : 0, fy == 0 ? 0 : -1);
        var v = buffers.getBuffer(class_1921.method_23576(texture));
        v.method_22918(m, -hw, hh, 0).method_22913(1, 0).method_1344();
        v.method_22918(m, hw, hh, 0).method_22913(0, 0).method_1344();
        v.method_22918(m, hw, -hh, 0).method_22913(0, 1).method_1344();
        v.method_22918(m, -hw, -hh, 0).method_22913(1, 1).method_1344();
        if (ShaderPackState.shouldCapture()) ScreenColorRestore.capture(texture, matrices.method_23760(), -hw, -hh, hw, hh, 0, 0, 1, 1);
        matrices.method_22909();
    }
}
