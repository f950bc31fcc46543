/*
 * Drives the screens command tree through a dispatcher against a temporary server folder. It
 * writes two one-byte image files and a name for one of them, then checks listing and paging,
 * unknown ids, setting and clearing images, the media list and completion. It ends with a
 * two-slide playlist whose timing and pause rules run through ScreenPlaylistRuntime's service.
 */
package com.quavazo.simplyscreens.api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.quavazo.simplyscreens.*;
import com.quavazo.simplyscreens.helpers.ScreenPlaylistRuntime;
import java.nio.file.*;
import java.util.*;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenCommandsTest {
    final CommandDispatcher<class_2168> d = new CommandDispatcher<>();
    MinecraftServer server;

    /**
     * Runs one screens command at a permission level and joins all feedback lines. A thrown
     * error's message is added too, so rejections match as text.
     */
    String run(int level, String line) {
        var out = new ArrayList<String>();
        try { d.execute("screens " + line, new class_2168(server, null, level, out::add)); } catch (Exception e) { out.add(e.getMessage()); }
        return String.join("\n", out);
    }
    void is(String line, String start) { assertTrue(run(4, line).startsWith(start)); }

    @Test void commandsAndPlaylists(@TempDir Path dir) throws Exception {
        server = new MinecraftServer(dir); ScreenCommands.register(d); SimplyScreens.initializeScreens(dir);
        var net = ScreenRegistry.networks(); var p = ScreenPlaylistRuntime.service(); Path s = dir.resolve("simply_screens"); String k = "network/lobby";
        UUID o = UUID.randomUUID(), l = UUID.randomUUID(), a = UUID.randomUUID(), b = UUID.randomUUID();
        for (UUID id : List.of(a, b)) Files.write(s.resolve("images/" + id + ".png"), new byte[1]);
        Files.writeString(s.resolve("images/" + a + ".json"), "{name:'img'}");
        // At level 1, list gives no line containing Screen.
        is("list", "Screen networks/displays (0 total)"); assertFalse(run(1, "list").contains("Screen"));
        net.createOwned(k, o, null);
        is("list 2", "Page out of range"); is("info x", "Unknown Screen ID.");
        // l names no image file, so setting it is rejected.
        is("set lobby zzz", "Invalid image UUID."); is("set lobby " + l, "Screen operation rejected"); is("set lobby " + a, "Set image " + a);
        assertTrue(run(4, "media").matches("(?s).*" + b + ".*img.*")); is("reconcile lobby", "Reconcile"); is("clear lobby", "Clear image"); is("set lobby " + a, "Set image");
        // Completion after info offers the name lobby, not the key network/lobby.
        assertEquals(List.of("lobby"), d.getCompletionSuggestions(d.parse("screens info ", server.method_3739())).join().getList().stream().map(x -> x.getText()).toList());
        // Slide a lasts 1 second, then b lasts 2; Gson reads the single-quoted JSON leniently.
        Files.writeString(s.resolve("playlists.json"), "{'" + o + "':{'" + l + "':[{image:'" + a + "',seconds:1},{image:'" + b + "',seconds:2}]}}");
        is("play lobby " + o + " " + l, "Play"); assertEquals(List.of(b), p.snapshot(k).upcomingImages());
        // 20 ticks of 50 ms reach slide a's 1000 ms, so the show moves to b.
        for (int i = 0; i < 20; i++) p.tick();
        assertEquals(b, net.snapshot(k).image());
        is("resume lobby", "Screen operation rejected"); is("pause lobby", "PAUSE"); assertTrue(run(4, "info lobby").contains("playback=PAUSED"));
        // The runtime is static, so it is cleared for later tests.
        ScreenPlaylistRuntime.set(null);
    }
}
