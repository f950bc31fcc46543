/*
 * Exposes screen control to API callers over the shared network service and the playlist runtime.
 * Each call checks the actor through allowed: VIEW for status and CONTROL for changes. Status
 * joins a key's network state with its playback state.
 */
package com.quavazo.simplyscreens.api;

import static com.quavazo.simplyscreens.ScreenRegistry.networks;

import com.quavazo.simplyscreens.ScreenNetworkService.*;
import com.quavazo.simplyscreens.helpers.ScreenPlaylistRuntime;
import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import java.util.*;
import java.util.function.Predicate;

public final class ScreenControlService {
    public record Status(String key, UUID owner, UUID image, Policy viewPolicy, Policy controlPolicy, long networkRevision,
                         ScreenPlaylistService.Status playbackStatus, int slideIndex, long offsetMillis, long playbackRevision) {}

    /**
     * Keys the actor may not view return null from status and are filtered out.
     */
    public List<Status> list(Actor actor) { return networks().keys().stream().map(k -> status(k, actor)).filter(Objects::nonNull).toList(); }

    public Status status(String key, Actor actor) {
        var s = networks().snapshot(key);
        if (s == null || !networks().allowed(key, actor, Permission.VIEW)) return null;
        // With no playlist runtime, the status reports a Playback built from an empty list.
        var p = ScreenPlaylistRuntime.service() == null ? new ScreenPlaylistService.Playback(List.of()) : ScreenPlaylistRuntime.service().snapshot(key);
        return new Status(key, s.owner(), s.image(), s.view(), s.control(), s.revision(), p.status, p.slide, p.elapsed, p.revision);
    }

    public boolean select(Actor actor, String key, UUID image, Predicate<UUID> imageFilter) {
        // The filter runs only for a non-null image, so clearing skips it. The current revision is
        // passed, so only the permission check can refuse; the key must already exist.
        if (image != null && !imageFilter.test(image) || !networks().select(key, actor, image, networks().snapshot(key).revision())) return false;
        // Playback stops only after the pick succeeded.
        ScreenPlaylistRuntime.stop(key);
        return true;
    }

    public boolean play(Actor actor, String key, UUID owner, UUID playlist, Predicate<UUID> imageFilter) {
        return controls(actor, key) && ScreenPlaylistRuntime.service().play(key, owner, playlist, imageFilter);
    }
    public boolean transport(Actor actor, String key, String action) { return controls(actor, key) && ScreenPlaylistRuntime.service().transport(key, action); }
    /**
     * False when no playlist runtime exists, so play and transport never reach a null service.
     */
    private static boolean controls(Actor actor, String key) { return ScreenPlaylistRuntime.service() != null && networks().allowed(key, actor, Permission.CONTROL); }
}
