package com.quavazo.simplyscreens.api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.helpers.ScreenPlaylistRuntime;
import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;
import java.nio.file.*;
import java.util.*;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenCommandsTest {
    final CommandDispatcher<class_2168> d = new CommandDispatcher<>();
    MinecraftServer server;

    String run(int level, String line) {
        var out = new ArrayList<String>();
        try { d.execute(line, new class_2168(server, null, level, out::add)); } catch (Exception e) { out.add(e.getMessage()); }
        return String.join("\n", out);
    }

    @Test void commandsAndPlaylists(@TempDir Path dir) throws Exception {
        server = new MinecraftServer(dir); ScreenCommands.register(d); var net = ScreenRegistry.networks(); net.load(dir.resolve("n.json"));
        Path images = Files.createDirectories(dir.resolve("simply_screens/images")); var ids = new ArrayList<UUID>();
        for (int i = 0; i < 11; i++) {
            ids.add(UUID.randomUUID()); Files.write(images.resolve(ids.get(i) + ".png"), new byte[1]);
            Files.writeString(images.resolve(ids.get(i) + ".json"), "{'name':'img" + (char) ('a' + i) + "'}");
        }
        assertTrue(run(4, "screens list").startsWith("Screen networks/displays (0 total)"));
        assertFalse(run(1, "screens list").contains("Screen networks"));
        UUID o = UUID.randomUUID(), l = UUID.randomUUID(), a = ids.get(0), b = ids.get(1);
        net.createOwned("network/lobby", o, null); net.ensure("display/x", null, null);
        assertTrue(run(4, "screens list 2").startsWith("Page out of range"));
        assertEquals("Unknown Screen ID. Use /screens list.", run(4, "screens info nosuch"));
        assertEquals("Invalid image UUID.", run(4, "screens set lobby zzz"));
        assertTrue(run(4, "screens set lobby " + l).startsWith("Screen operation rejected"));
        assertEquals("Set image " + a + " network/lobby", run(4, "screens set lobby " + a));
        assertTrue(run(4, "screens media 2").contains("imgk")); assertTrue(run(4, "screens media 3").startsWith("Page out of range"));
        Files.writeString(dir.resolve("simply_screens/playlists.json"), "{'" + o + "':{'" + l + "':[{'image':'" + a + "','seconds':1},{'image':'" + b + "','seconds':2}]}}");
        var p = new ScreenPlaylistService(dir.resolve("simply_screens/playlists.json")); ScreenPlaylistRuntime.set(p);
        assertTrue(run(4, "screens play lobby " + o + " " + l).startsWith("Play"));
        assertEquals(List.of(b), p.snapshot("network/lobby").upcomingImages());
        for (int i = 0; i < 19; i++) p.tick();
        assertEquals(a, net.snapshot("network/lobby").image()); p.tick(); assertEquals(b, net.snapshot("network/lobby").image());
        assertTrue(run(4, "screens pause lobby").startsWith("PAUSE")); assertTrue(run(4, "screens pause lobby").startsWith("Screen operation rejected"));
        assertTrue(run(4, "screens info lobby").contains("playback=PAUSED")); assertTrue(run(4, "screens next lobby").startsWith("NEXT"));
        assertEquals(a, net.snapshot("network/lobby").image()); assertTrue(run(4, "screens stop lobby").startsWith("STOP"));
        assertTrue(run(4, "screens resume lobby").startsWith("Screen operation rejected"));
        ScreenPlaylistRuntime.set(null); assertThrows(IllegalArgumentException.class, () -> ScreenTarget.parse("a b"));
    }
}
