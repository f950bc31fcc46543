package com.quavazo.simplyscreens;

import static com.quavazo.simplyscreens.ScreenNetworkService.Permission.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quavazo.simplyscreens.ScreenNetworkService.Actor;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenNetworkServiceTest {
    @Test void permissionsRevisionsActionsAndPersistence(@TempDir Path dir) {
        UUID a = UUID.randomUUID(), b = UUID.randomUUID(); Actor o = new Actor(a, false), f = new Actor(b, false);
        var s = new ScreenNetworkService(); s.load(dir.resolve("n.json")); String k = "network/a", x = "display/x";
        s.createOwned(k, a, null); assertTrue(s.allowed(k, f, VIEW)); assertFalse(s.allowed(k, f, CONTROL));
        assertFalse(s.access(k, f, 0, "TRUST", b + "")); assertFalse(s.access(k, o, 7, "TRUST", b + ""));
        assertTrue(s.access(k, o, 0, "TRUST", b + "")); assertTrue(s.access(k, o, 1, "CONTROL", "TRUSTED"));
        assertTrue(s.select(k, f, a, 2)); assertFalse(s.allowed(k, f, MANAGE));
        var reloaded = new ScreenNetworkService(); reloaded.load(dir.resolve("n.json")); assertEquals(s.snapshot(k), reloaded.snapshot(k));
        assertTrue(s.access(k, o, 3, "TRANSFER", b + "")); assertTrue(s.allowed(k, f, MANAGE));
        s.ensure(x, null, null); assertFalse(s.claim(k, o)); assertFalse(s.allowed(x, o, CONTROL)); assertTrue(s.claim(x, o));
    }
}
