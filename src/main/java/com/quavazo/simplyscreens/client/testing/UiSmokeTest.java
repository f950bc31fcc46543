/*
 * Driven once per client tick: tick 0 opens the menu at the player's position, ticks 1 and 2
 * select tabs 0 and 1 and render them, and tick 3 closes it. It throws if the menu was closed
 * early or if tab 1 lacks the settings key, and returns true once past tick 3. The counters are
 * static and never reset.
 */
package com.quavazo.simplyscreens.client.testing;

import com.quavazo.simplyscreens.client.screens.*;
import net.minecraft.*;

// Live-join check: opens the UI, renders each tab, closes it.
public final class UiSmokeTest {
    private static ImageLoadScreen screen;
    private static int ticks;

    public static boolean tick(class_310 client) {
        if (ticks == 0) client.method_1507(screen = new ImageLoadScreen(client.field_1724.method_24515()));
        else if (ticks <= 2) {
            screen.smokeSelectTab(ticks - 1);
            screen.method_25394(new class_332(client), 0, 0, 0);
            if (client.field_1755 != screen || ticks == 2 && !"settings.content".equals(screen.uiRuntime().root().children().get(1).key()))
                throw new IllegalStateException("ImageLoadScreen closed early or has no settings tab");
        } else if (ticks == 3) screen.method_25419();
        return ++ticks > 3;
    }
}
