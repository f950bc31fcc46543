/*
 * Holds the single network service for the process. Removing a screen stops tracking the block
 * entity at that position. Detaching a display copies ownership into the display's own key.
 */
package com.quavazo.simplyscreens;

import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;

import java.util.UUID;

import net.minecraft.*;

public final class ScreenRegistry {
    private static final ScreenNetworkService NETWORKS = new ScreenNetworkService();
    public static ScreenNetworkService networks() { return NETWORKS; }

    public static void unregisterScreen(class_1937 level, class_2338 pos, String screenId) {
        // The screenId argument is not read; the block entity at pos is cast without a check.
        ScreenAccessService.untrack((ScreenBlockEntity) level.method_8321(pos));
    }

    public static void detachDisplay(String displayId, String accessKey, UUID image) {
        // The display key takes its owner from the access key's current state, which must exist.
        // It keeps its own trust and policies, shows the image in IMAGE mode from slide 0, and
        // bumps its revision.
        NETWORKS.update("display/" + displayId, s -> new ScreenNetworkService.State(NETWORKS.snapshot(accessKey).owner(), s.trusted(), s.view(), s.control(), image, ScreenNetworkService.Mode.IMAGE, 0, 0, s.revision() + 1));
    }
}
