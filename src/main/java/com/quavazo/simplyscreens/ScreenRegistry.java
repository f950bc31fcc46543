package com.quavazo.simplyscreens;

import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public final class ScreenRegistry {
    private static final ScreenNetworkService NETWORKS = new ScreenNetworkService();
    private ScreenRegistry(){}
    public static ScreenNetworkService networks() { return NETWORKS; }

    /** A broken anchor leaves the media index; its network state stays for the new anchor. */
    public static void unregisterScreen(class_1937 level, class_2338 pos, String screenId) {
        if (level.method_8321(pos) instanceof ScreenBlockEntity s) ScreenAccessService.untrack(s);
    }

    /** The display leaves its network and keeps showing image under its own key, with the network's owner. */
    public static void detachDisplay(String displayId, String accessKey, UUID image) {
        var network = NETWORKS.snapshot(accessKey);
        UUID owner = network == null ? null : network.owner();
        NETWORKS.update("display/" + displayId, s -> new ScreenNetworkService.State(owner, s.trusted(), s.view(), s.control(), image, ScreenNetworkService.Mode.IMAGE, 0, 0, 0));
    }
}
