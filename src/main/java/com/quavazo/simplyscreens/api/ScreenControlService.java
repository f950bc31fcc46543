package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenNetworkService.Actor;
import com.quavazo.simplyscreens.ScreenNetworkService.Permission;
import com.quavazo.simplyscreens.ScreenNetworkService.Policy;
import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.helpers.ScreenPlaylistRuntime;
import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import java.util.*;
import java.util.function.Predicate;

/** Admin control over network states and their playback; every change needs CONTROL. */
public final class ScreenControlService {
    public record Status(String key, UUID owner, UUID image, Policy viewPolicy, Policy controlPolicy, long networkRevision,
                         ScreenPlaylistService.Status playbackStatus, int slideIndex, long offsetMillis, long playbackRevision) {}

    private static ScreenNetworkService net() { return ScreenRegistry.networks(); }
    private static boolean control(Actor actor, String key) { return net().snapshot(key) != null && net().allowed(key, actor, Permission.CONTROL); }

    public List<Status> list(Actor actor) { return net().keys().stream().map(k -> status(k, actor)).filter(Objects::nonNull).toList(); }

    public Status status(String key, Actor actor) {
        var s = net().snapshot(key);
        if (s == null || !net().allowed(key, actor, Permission.VIEW)) return null;
        var service = ScreenPlaylistRuntime.service();
        var p = service == null ? new ScreenPlaylistService.Playback(null, null, List.of()) : service.snapshot(key);
        return new Status(key, s.owner(), s.image(), s.view(), s.control(), s.revision(), p.status, p.slide, p.elapsed, p.revision);
    }

    public boolean select(Actor actor, String key, UUID image, Predicate<UUID> imageFilter) {
        if (!control(actor, key) || image != null && !imageFilter.test(image)) return false;
        ScreenPlaylistRuntime.stop(key);
        return net().select(key, actor, image, net().snapshot(key).revision());
    }

    public boolean play(Actor actor, String key, UUID owner, UUID playlist, Predicate<UUID> imageFilter) {
        var service = ScreenPlaylistRuntime.service();
        var slides = service == null ? null : service.slides(owner, playlist);
        if (slides == null || !control(actor, key) || !slides.stream().allMatch(s -> imageFilter.test(s.image()))) return false;
        service.play(key, owner, playlist, slides);
        return true;
    }

    public boolean transport(Actor actor, String key, String action) {
        var service = ScreenPlaylistRuntime.service();
        return service != null && control(actor, key) && service.transport(key, action);
    }
}
