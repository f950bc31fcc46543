/*
 * Feeds encoded ScreenAccessC2SPacket bytes through the test NetworkManager as if sent by a
 * player, and reads the JSON reply captured on that player's connection. Alice places a screen;
 * bob may read it but not trust anyone, a wrong revision is refused, and alice trusting bob by
 * name succeeds. Each player may select only images that pass the checks, and switching VIEW to
 * OWNER stops bob reading alice's image.
 */
package com.quavazo.simplyscreens.network;

import static com.quavazo.simplyscreens.helpers.ScreenAccessService.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.fabric.SimplyScreensImpl;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.registries.DeferredRegister;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PacketRegistriesTest {
    JsonObject reply;

    /**
     * Always targets the screen at x 0, y 64, z 3 with requestId r. It returns ok from the latest
     * captured reply, so a call that gets no reply reads the previous one.
     */
    boolean send(class_3222 player, String action, String key, long revision, String value) {
        var packet = new ScreenAccessC2SPacket(new class_2338(0, 64, 3), action, key, revision, value, "r");
        NetworkManager.receive(NetworkManager.Side.C2S, new class_2960("simply_screens:screenaccessc2spacket"), PacketRegistries.encode(packet).bytes(), player);
        return reply.get("ok").getAsBoolean();
    }

    @Test void accessLibraryAndReadRulesThroughPackets(@TempDir Path dir) throws Exception {
        if (DeferredRegister.REGISTRIES.isEmpty()) new SimplyScreensImpl().onInitialize();
        var server = new MinecraftServer(dir); server.start();
        var alice = server.join("alice", false); var bob = server.join("bob", false);
        UUID red = UUID.randomUUID(), blue = UUID.randomUUID(); var images = Files.createDirectories(dir.resolve("simply_screens/images"));
        for (var image : Map.of(red, alice, blue, bob).entrySet()) {
            // Only screen access replies are decoded; other packet ids sent to the player are
            // ignored.
            image.getValue().field_13987.client = (id, bytes) -> { if (id.method_12832().equals("screenaccesss2cpacket")) reply = JsonParser.parseString(PacketRegistries.decode(ScreenAccessS2CPacket.class, new class_2540(bytes)).json()).getAsJsonObject(); };
            Files.write(images.resolve(image.getKey() + ".png"), new byte[1]);
            // The owner field in each JSON names the player who owns that image.
            Files.writeString(images.resolve(image.getKey() + ".json"), "{owner:'" + image.getValue().method_5667() + "'}");
        }
        Main.console(server, "place alice 0 64 3 north"); server.tick();
        var screen = (ScreenBlockEntity) server.method_30002().method_8321(new class_2338(0, 64, 3)); String key = screen.accessKey();
        assertTrue(send(bob, "GET", key, 0, "")); assertFalse(reply.get("manage").getAsBoolean());
        // Bob may not trust, and alice's call with revision 5 is refused.
        assertFalse(send(bob, "TRUST", key, 0, "bob")); assertFalse(send(alice, "TRUST", key, 5, "bob"));
        assertTrue(send(alice, "TRUST", key, 0, "bob")); assertEquals("bob", reply.getAsJsonObject("names").get(bob.method_5667() + "").getAsString());
        // Bob's view shows no trusted entries.
        send(bob, "GET", key, 0, ""); assertEquals(0, reply.getAsJsonObject("state").getAsJsonArray("trusted").size());
        assertFalse(select(bob, screen, blue)); assertFalse(select(alice, screen, blue)); assertTrue(select(alice, screen, red)); screen.tick();
        assertTrue(canReadImage(bob, red) && canReadImage(bob, blue));
        assertTrue(send(alice, "VIEW", key, 2, "OWNER")); assertFalse(canReadImage(bob, red));
        server.stop();
    }
}
