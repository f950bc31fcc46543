package com.quavazo.simplyscreens.client.testing;

import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;
import net.minecraft.*;

/** Live-join check: opens the UI for a screen block near the player (else the player's spot), renders each tab, closes it. */
public final class UiSmokeTest {
    private static ImageLoadScreen screen;
    private static int ticks;
    private UiSmokeTest() { }

    public static boolean tick(class_310 client) {
        if (ticks == 0) {
            class_2338 at = client.field_1724.method_24515(), found = at;
            for (int dx = -4; dx <= 4; dx++) for (int dy = -4; dy <= 4; dy++) for (int dz = -4; dz <= 4; dz++)
                if (client.field_1687.method_8321(at.method_10069(dx, dy, dz)) instanceof ScreenBlockEntity) found = at.method_10069(dx, dy, dz);
            client.method_1507(screen = new ImageLoadScreen(found));
        } else if (ticks <= 2) {
            if (client.field_1755 != screen) throw new IllegalStateException("ImageLoadScreen closed early");
            screen.smokeSelectTab(ticks - 1);
            screen.method_25394(new class_332(client), 0, 0, 0);
            if (ticks == 2 && !"settings.content".equals(screen.uiRuntime().root().children().get(1).key())) throw new IllegalStateException("Settings tab missing");
        } else if (ticks == 3) {
            screen.method_25419();
            if (client.field_1755 != null) throw new IllegalStateException("ImageLoadScreen did not close");
        }
        return ++ticks > 3;
    }
}
