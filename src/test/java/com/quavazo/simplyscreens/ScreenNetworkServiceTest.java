package com.quavazo.simplyscreens;

import static com.quavazo.simplyscreens.ScreenNetworkService.Permission.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quavazo.simplyscreens.ScreenNetworkService.Actor;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenNetworkServiceTest {
    final UUID a = UUID.randomUUID(), b = UUID.randomUUID();
    final Actor o = new Actor(a, false), f = new Actor(b, false), op = new Actor(null, true);

    @Test void permissionsRevisionsActionsAndPersistence(@TempDir Path dir) {
        var s = new ScreenNetworkService(); s.load(dir.resolve("n.json")); String k = "network/a";
        assertTrue(s.createOwned(k, a, null));
        assertTrue(s.allowed(k, f, VIEW)); assertFalse(s.allowed(k, f, CONTROL));
        assertFalse(s.access(k, f, 0, "TRUST", b + "")); assertFalse(s.access(k, o, 7, "TRUST", b + ""));
        assertTrue(s.access(k, o, 0, "TRUST", b + "")); assertFalse(s.allowed(k, f, CONTROL));
        assertTrue(s.access(k, o, 1, "CONTROL", "TRUSTED")); assertTrue(s.allowed(k, f, CONTROL)); assertFalse(s.allowed(k, f, MANAGE));
        assertFalse(s.access(k, o, 2, "VIEW", "NOBODY"));
        UUID img = UUID.randomUUID();
        assertTrue(s.select(k, f, img, 2)); assertFalse(s.select(k, f, null, 2));
        var reloaded = new ScreenNetworkService(); reloaded.load(dir.resolve("n.json"));
        assertEquals(s.snapshot(k), reloaded.snapshot(k));
        assertTrue(s.access(k, o, 3, "TRANSFER", b + "")); assertTrue(s.allowed(k, f, MANAGE)); assertFalse(s.allowed(k, o, CONTROL));
        s.ensure("display/x", null, null); assertFalse(s.claim(k, o)); assertFalse(s.allowed("display/x", o, CONTROL));
        assertFalse(s.claim("display/x", op)); assertTrue(s.claim("display/x", o)); assertTrue(s.allowed("display/x", o, MANAGE));
    }
}
