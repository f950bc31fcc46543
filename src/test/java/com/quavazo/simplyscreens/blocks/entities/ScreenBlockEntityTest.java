/*
 * Starts a test server and places screen blocks through console lines to check how neighbours
 * join. Alice's four blocks form a 2x2 anchored at x 0, y 64, while bob's adjacent block stays its
 * own anchor. It also checks that the creative tab holds only the screen item, and that breaking
 * the anchor hands the screen id, image and owner to the block at x 1. Finally, reloading the
 * chunk rebuilds entities that keep the id.
 */
package com.quavazo.simplyscreens.blocks.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.creative_tabs.CreativeTabRegistries;
import com.quavazo.simplyscreens.items.ItemRegistries;
import com.quavazo.simplyscreens.fabric.SimplyScreensImpl;
import dev.architectury.registry.registries.DeferredRegister;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenBlockEntityTest {
    MinecraftServer server;

    ScreenBlockEntity at(int x, int y) { return (ScreenBlockEntity) server.method_30002().method_8321(new class_2338(x, y, 0)); }
    void run(String line) { Main.console(server, line); server.tick(); }

    @Test void structureRules(@TempDir Path dir) {
        // The registers are static, so registration runs once per JVM.
        if (DeferredRegister.REGISTRIES.isEmpty()) new SimplyScreensImpl().onInitialize();
        server = new MinecraftServer(dir); server.start();
        UUID alice = server.join("alice", false).method_5667(), image = UUID.randomUUID(); server.join("bob", false);
        // Alice's corners are placed out of row order, and bob's block touches them.
        for (var p : List.of("alice 1 65", "alice 0 64", "alice 0 65", "alice 1 64", "bob 2 64")) run("place " + p + " 0 north");
        assertSame(at(0, 64), at(1, 65).getAnchorEntity()); assertTrue(at(2, 64).isAnchor());
        var out = new ArrayList<String>(); server.execute(new class_2168(server, null, 4, out::add), "screens display minecraft:overworld 0 64 0");
        assertTrue(out.get(0).contains("size=2x2"));
        var tab = CreativeTabRegistries.CREATIVE_TAB.get(); var screen = ItemRegistries.SCREEN.get();
        assertEquals(List.of(screen), tab.entries().stream().map(class_1799::method_7909).toList()); assertSame(screen, tab.method_7747().method_7909());
        var n = ScreenRegistry.networks(); at(0, 64).setScreenId("lobby"); n.ensure("network/lobby", image, alice);
        run("break 0 64 0");
        var next = at(1, 64);
        // Id, image and owner are joined for one comparison.
        assertEquals("lobby" + image + alice, next.getScreenId() + next.getResolvedImageId() + n.snapshot(next.accessKey()).owner());
        run("unload 0 0"); run("load 0 0");
        // Reloading yields a new entity object that still carries the id.
        assertNotSame(next, at(1, 64)); assertEquals("lobby", at(1, 65).getAnchorEntity().getScreenId());
        server.stop();
    }
}
