package com.quavazo.simplyscreens.network;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PacketRegistriesTest {
    static <T> T roundTrip(T p) { return PacketRegistries.decode((Class<T>) p.getClass(), new class_2540(PacketRegistries.encode(p).bytes())); }

    @Test void packetsRoundTrip() {
        var update = new UpdateScreenS2CPacket(new class_2338(1, 2, 3), class_2338.field_10980, null, true, "id", 2, 3);
        assertEquals(update, roundTrip(update));
        assertEquals("r", roundTrip(new ScreenAccessC2SPacket(update.pos(), "GET", "k", 7, "v", "r")).requestId);
    }
}
