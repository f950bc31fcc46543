package com.quavazo.simplyscreens.blocks.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.fabric.SimplyScreensImpl;
import dev.architectury.registry.registries.DeferredRegister;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenBlockEntityTest {
    MinecraftServer server;

    ScreenBlockEntity at(int x, int y) { return (ScreenBlockEntity) server.method_30002().method_8321(new class_2338(x, y, 0)); }
    void run(String line) { Main.console(server, line); server.tick(); }

    @Test void structureRules(@TempDir Path dir) {
        if (!DeferredRegister.REGISTRIES.containsKey(class_7924.field_41254)) new SimplyScreensImpl().onInitialize();
        server = new MinecraftServer(dir); server.start();
        UUID alice = server.join("alice", false).method_5667(); server.join("bob", false);
        for (String p : new String[]{"alice 1 65", "alice 0 64", "alice 0 65", "alice 1 64", "bob 2 64"}) run("place " + p + " 0 north");
        var anchor = at(0, 64);
        assertTrue(anchor.isAnchor()); assertEquals("2x2", anchor.getScreenWidth() + "x" + anchor.getScreenHeight());
        assertSame(anchor, at(1, 65).getAnchorEntity()); assertTrue(at(2, 64).isAnchor() && at(2, 64).getScreenWidth() == 1);
        UUID image = UUID.randomUUID(); anchor.setScreenId("lobby"); ScreenRegistry.networks().ensure("network/lobby", image, alice);
        run("break 0 64 0");
        var next = at(1, 64);
        assertTrue(next.isAnchor()); assertEquals("lobby", next.getScreenId()); assertEquals(image, next.getResolvedImageId());
        assertEquals(alice, ScreenRegistry.networks().snapshot(next.accessKey()).owner()); assertEquals(2, next.getScreenHeight());
        run("unload 0 0"); run("load 0 0");
        assertNotSame(next, at(1, 64)); assertEquals("lobby", at(1, 64).getScreenId()); assertSame(at(1, 64), at(1, 65).getAnchorEntity());
        server.stop();
    }
}
