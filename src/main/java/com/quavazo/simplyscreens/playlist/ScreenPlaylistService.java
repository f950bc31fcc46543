package com.quavazo.simplyscreens.playlist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;

import java.io.*;
import java.nio.file.*;
import java.util.*;

/** Plays owners' playlists (from playlists.json: {owner: {playlist: [{image, seconds}]}}) on keys, one server tick = 50 ms. */
public final class ScreenPlaylistService {
    public enum Status { PLAYING, PAUSED, STOPPED }
    public record Slide(UUID image, int seconds) {}

    public static final class Playback {
        public final UUID owner, playlist;
        public final List<Slide> slides;
        public Status status = Status.STOPPED;
        public int slide;
        public long elapsed, revision;
        public Playback(UUID owner, UUID playlist, List<Slide> slides) { this.owner = owner; this.playlist = playlist; this.slides = slides; }

        /** The images of the slides after the current one (looping), empty when stopped. */
        public List<UUID> upcomingImages() {
            var out = new ArrayList<UUID>();
            if (status != Status.STOPPED) for (int i = 1; i < slides.size(); i++) {
                UUID image = slides.get((slide + i) % slides.size()).image();
                if (!out.contains(image)) out.add(image);
            }
            return out;
        }
    }

    private final Path file;
    private final Map<String, Playback> playbacks = new HashMap<>();
    public ScreenPlaylistService(Path file) { this.file = file; }

    /** The owner's playlist from the data file, null when absent or empty. */
    public List<Slide> slides(UUID owner, UUID playlist) {
        if (!Files.isRegularFile(file)) return null;
        try {
            Map<String, Map<String, List<Slide>>> all = new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, Map<String, List<Slide>>>>(){}.getType());
            var slides = all == null ? null : all.getOrDefault(owner.toString(), Map.of()).get(playlist.toString());
            return slides == null || slides.isEmpty() ? null : slides;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void play(String key, UUID owner, UUID playlist, List<Slide> slides) {
        var p = new Playback(owner, playlist, slides);
        p.revision = snapshot(key).revision;
        playbacks.put(key, p);
        apply(p, Status.PLAYING, 0);
        reconcile(key);
    }

    public boolean transport(String key, String action) {
        var p = playbacks.get(key);
        if (p == null) return false;
        int n = p.slides.size(); Status st = p.status;
        // PAUSE needs PLAYING, RESUME needs PAUSED, STOP/NEXT/PREVIOUS need a live playback; RESTART always applies.
        switch (action) {
            case "PAUSE", "RESUME" -> { if (st != (action.equals("PAUSE") ? Status.PLAYING : Status.PAUSED)) return false; p.status = st == Status.PLAYING ? Status.PAUSED : Status.PLAYING; p.revision++; }
            case "STOP" -> { if (st == Status.STOPPED) return false; apply(p, Status.STOPPED, p.slide); }
            case "NEXT", "PREVIOUS" -> { if (st == Status.STOPPED) return false; apply(p, st, (p.slide + (action.equals("NEXT") ? 1 : n - 1)) % n); }
            case "RESTART" -> apply(p, Status.PLAYING, 0);
            default -> { return false; }
        }
        reconcile(key);
        return true;
    }

    private static void apply(Playback p, Status status, int slide) { p.status = status; p.slide = slide; p.elapsed = 0; p.revision++; }

    public void tick() {
        playbacks.forEach((key, p) -> {
            if (p.status != Status.PLAYING || (p.elapsed += 50) < Math.max(1, p.slides.get(p.slide).seconds()) * 1000L) return;
            apply(p, Status.PLAYING, (p.slide + 1) % p.slides.size());
            reconcile(key);
        });
    }

    /** Writes the current slide into the network state (when it differs) and refreshes loaded screens. */
    public void reconcile(String key) {
        var p = playbacks.get(key);
        var s = ScreenRegistry.networks().snapshot(key);
        if (p != null && s != null) {
            UUID image = p.slides.get(p.slide).image();
            var mode = p.status == Status.STOPPED ? ScreenNetworkService.Mode.IMAGE : ScreenNetworkService.Mode.PLAYLIST;
            if (!Objects.equals(image, s.image()) || s.mode() != mode || s.slide() != p.slide)
                ScreenRegistry.networks().update(key, x -> new ScreenNetworkService.State(x.owner(), x.trusted(), x.view(), x.control(), image, mode, p.slide, p.elapsed, 0));
        }
        ScreenAccessService.refreshLoadedContent(key);
    }

    public boolean managesContent(String key) { var p = playbacks.get(key); return p != null && p.status != Status.STOPPED; }
    public Playback snapshot(String key) { return playbacks.getOrDefault(key, new Playback(null, null, List.of())); }
    /** Drops the key's playback without touching the network state (its revision stays). */
    public void stop(String key) { playbacks.remove(key); }
}
