package com.quavazo.simplyscreens.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PacketRegistriesTest {
    static class_2540 roundTrip(PacketRegistries.Packet p) { var b = new class_2540(); p.encode(b); return new class_2540(b.bytes()); }

    @Test void packetsRoundTrip() {
        var update = new UpdateScreenS2CPacket(new class_2338(1, 2, 3), new class_2338(0, 2, 3), null, true, "lobby", 2, 3);
        assertEquals(update, new UpdateScreenS2CPacket(roundTrip(update)));
        var list = new LinkedHashMap<UUID, String>(); list.put(UUID.randomUUID(), "b"); list.put(UUID.randomUUID(), "a");
        assertEquals(list, new ImageListS2CPacket(roundTrip(new ImageListS2CPacket(list))).idToName());
    }
}
