package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import java.util.UUID;

/** Holds the running playlist service: set on server start, null when no server runs. */
public final class ScreenPlaylistRuntime {
    private static ScreenPlaylistService service;
    private ScreenPlaylistRuntime(){}
    public static ScreenPlaylistService service() { return service; }
    public static void set(ScreenPlaylistService running) { service = running; }
    public static void reconcile(String key) { if (service != null) service.reconcile(key); else ScreenAccessService.refreshLoadedContent(key); }
    public static void stop(String key) { if (service != null) service.stop(key); }
    public static boolean upcoming(String key, UUID image) { return service != null && service.snapshot(key).upcomingImages().contains(image); }
    /** Ownership moved: playback started under the old owner's rights stops. */
    public static void invalidateAccess(String accessKey) { stop(accessKey); }
}
