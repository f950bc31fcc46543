/*
 * Runs one slideshow per screen key in memory. play loads a playlist from the JSON file and starts
 * it only if every slide passes the filter, transport applies the control actions, and tick
 * advances playing slides over time. Each change ends in reconcile, which writes the current slide
 * into the network registry (IMAGE mode when stopped, PLAYLIST otherwise) and refreshes loaded
 * content for the key.
 */
package com.quavazo.simplyscreens.playlist;

import static com.quavazo.simplyscreens.ScreenRegistry.networks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavazo.simplyscreens.ScreenNetworkService.Mode;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.IntStream;

// playlists.json: {owner: {playlist: [{image, seconds}]}}; one server tick = 50 ms.
public final class ScreenPlaylistService {
    public enum Status { PLAYING, PAUSED, STOPPED }
    public record Slide(UUID image, int seconds) {}

    public static final class Playback {
        final List<Slide> slides;
        public Status status = Status.STOPPED;
        public int slide;
        public long elapsed, revision;
        public Playback(List<Slide> slides) { this.slides = slides; }
        void apply(Status status, int slide) { this.status = status; this.slide = slide; elapsed = 0; revision++; }
        /**
         * Images after the current slide in play order, wrapping, without repeats. For slides
         * A,B,C at slide 1 it gives C then A; a stopped or one-slide playback gives none.
         */
        public List<UUID> upcomingImages() {
            return status == Status.STOPPED ? List.of() : IntStream.range(1, slides.size()).mapToObj(i -> slides.get((slide + i) % slides.size()).image()).distinct().toList();
        }
    }

    private final Path file;
    private final Map<String, Playback> playbacks = new HashMap<>();
    public ScreenPlaylistService(Path file) { this.file = file; }

    public boolean play(String key, UUID owner, UUID playlist, Predicate<UUID> imageFilter) {
        try {
            var all = Files.isRegularFile(file) ? new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, Map<String, List<Slide>>>>(){}) : null;
            var slides = all == null ? null : all.getOrDefault(owner.toString(), Map.of()).get(playlist.toString());
            if (slides == null || slides.isEmpty() || !slides.stream().allMatch(s -> imageFilter.test(s.image()))) return false;
            var p = new Playback(slides);
            // The old revision, or 0 for a new key, carries over, so apply raises it by one and a
            // replayed key's revision keeps rising.
            p.revision = snapshot(key).revision;
            playbacks.put(key, p);
            p.apply(Status.PLAYING, 0);
            reconcile(key);
            return true;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public boolean transport(String key, String action) {
        var p = playbacks.get(key);
        // STOPPED allows only RESTART; PAUSE needs PLAYING, RESUME PAUSED.
        if (p == null || p.status == Status.STOPPED && !action.equals("RESTART")) return false;
        int n = p.slides.size(); var st = p.status;
        switch (action) {
            // Pause and resume change only the status and revision. elapsed is kept, so a resumed
            // slide runs only its remaining time.
            case "PAUSE", "RESUME" -> { if (action.equals("PAUSE") != (st == Status.PLAYING)) return false; p.status = st == Status.PLAYING ? Status.PAUSED : Status.PLAYING; p.revision++; }
            case "STOP" -> p.apply(Status.STOPPED, p.slide);
            // Adding n-1 steps back without a negative remainder: slide 0 of 3 becomes 2. The
            // status is kept, so a paused show stays paused.
            case "NEXT", "PREVIOUS" -> p.apply(st, (p.slide + (action.equals("NEXT") ? 1 : n - 1)) % n);
            case "RESTART" -> p.apply(Status.PLAYING, 0);
        }
        reconcile(key);
        return true;
    }

    public void tick() {
        playbacks.forEach((key, p) -> {
            // elapsed grows only while playing, and a slide lasts at least one second. With
            // seconds 1 the switch comes after 20 ticks of 50 ms; a value of 0 or less counts as
            // 1.
            if (p.status != Status.PLAYING || (p.elapsed += 50) < Math.max(1, p.slides.get(p.slide).seconds()) * 1000L) return;
            p.apply(Status.PLAYING, (p.slide + 1) % p.slides.size());
            reconcile(key);
        });
    }

    public void reconcile(String key) {
        var p = playbacks.get(key);
        if (p != null) {
            // The registry is updated only when image, mode or slide differ, so pausing, which
            // keeps PLAYLIST mode, leaves it alone.
            var s = networks().snapshot(key); var n = s.show(p.slides.get(p.slide).image(), p.status == Status.STOPPED ? Mode.IMAGE : Mode.PLAYLIST, p.slide, p.elapsed);
            if (!Objects.equals(n.image(), s.image()) || n.mode() != s.mode() || n.slide() != s.slide()) networks().update(key, x -> n);
        }
        ScreenAccessService.refreshLoadedContent(key);
    }

    public boolean managesContent(String key) { return snapshot(key).status != Status.STOPPED; }
    /**
     * An unknown key gives a fresh, unstored, stopped Playback with revision 0; a known key
     * returns the live object.
     */
    public Playback snapshot(String key) { return playbacks.getOrDefault(key, new Playback(List.of())); }
    public void stop(String key) { playbacks.remove(key); }
}
