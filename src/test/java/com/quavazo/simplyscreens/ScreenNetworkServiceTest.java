/*
 * Checks ScreenNetworkService rules in one scenario. A key can be created owned only once, and
 * another player may select only after the owner opens CONTROL to EVERYONE. The state survives
 * reloading the JSON file, and TRANSFER moves MANAGE to the new owner. An owned network cannot be
 * claimed, while an ownerless display can.
 */
package com.quavazo.simplyscreens;

import static com.quavazo.simplyscreens.ScreenNetworkService.Permission.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quavazo.simplyscreens.ScreenNetworkService.Actor;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenNetworkServiceTest {
    @Test void policiesTransferClaimAndPersistence(@TempDir Path dir) {
        UUID a = UUID.randomUUID(), b = UUID.randomUUID(); Actor o = new Actor(a, false), f = new Actor(b, false);
        var s = new ScreenNetworkService(); s.load(dir.resolve("n.json")); String k = "network/a", x = "display/x";
        s.createOwned(k, a, null); assertFalse(s.createOwned(k, b, null)); assertFalse(s.select(k, f, a, 0));
        // Repeating select with the same revision 1 is refused; the later calls pass revision 2.
        assertTrue(s.access(k, o, 0, "CONTROL", "EVERYONE")); assertTrue(s.select(k, f, a, 1)); assertFalse(s.select(k, f, a, 1));
        var reloaded = new ScreenNetworkService(); reloaded.load(dir.resolve("n.json")); assertEquals(s.snapshot(k), reloaded.snapshot(k));
        assertFalse(s.access(k, o, 2, "RENAME", "z")); assertTrue(s.access(k, o, 2, "TRANSFER", b + "")); assertTrue(s.allowed(k, f, MANAGE)); assertFalse(s.allowed(k, o, MANAGE));
        s.ensure(x, null, null); assertFalse(s.claim(k, o)); assertFalse(s.allowed(x, o, CONTROL)); assertTrue(s.claim(x, o)); assertTrue(s.allowed(x, o, MANAGE));
    }
}
