/*
 * Holds the one shared playlist service and forwards calls to it. While none is set, the calls do
 * nothing and upcoming answers false. invalidateAccess only stops playback for that key.
 */
package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import java.util.UUID;

public final class ScreenPlaylistRuntime {
    private static ScreenPlaylistService service;
    public static ScreenPlaylistService service() { return service; }
    public static void set(ScreenPlaylistService running) { service = running; }
    public static void reconcile(String key) { if (service != null) service.reconcile(key); }
    public static void stop(String key) { if (service != null) service.stop(key); }
    public static boolean upcoming(String key, UUID image) { return service != null && service.snapshot(key).upcomingImages().contains(image); }
    public static void invalidateAccess(String accessKey) { stop(accessKey); }
}
