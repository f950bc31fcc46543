package com.quavazo.simplyscreens.network;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.fabric.SimplyScreensImpl;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.registries.DeferredRegister;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PacketRegistriesTest {
    static <T> T roundTrip(T p) { return PacketRegistries.decode((Class<T>) p.getClass(), new class_2540(PacketRegistries.encode(p).bytes())); }

    @Test void packetsRoundTrip() {
        var update = new UpdateScreenS2CPacket(new class_2338(1, 2, 3), class_2338.field_10980, null, true, "id", 2, 3);
        assertEquals(update, roundTrip(update));
        assertEquals("r", roundTrip(new ScreenAccessC2SPacket(update.pos(), "GET", "k", 7, "v", "r")).requestId);
    }

    final List<JsonObject> replies = new ArrayList<>();

    JsonObject send(class_3222 player, String action, String key, long revision, String value) {
        var packet = new ScreenAccessC2SPacket(new class_2338(0, 64, 3), action, key, revision, value, "r");
        NetworkManager.receive(NetworkManager.Side.C2S, new class_2960("simply_screens", "screenaccessc2spacket"), PacketRegistries.encode(packet).bytes(), player);
        return replies.get(replies.size() - 1);
    }

    @Test void accessLibraryAndReadRules(@TempDir Path dir) throws Exception {
        if (DeferredRegister.REGISTRIES.isEmpty()) new SimplyScreensImpl().onInitialize();
        var server = new MinecraftServer(dir); server.start();
        var alice = server.join("alice", false); var bob = server.join("bob", false);
        for (var p : List.of(alice, bob)) p.field_13987.client = (id, bytes) -> {
            if (id.method_12832().equals("screenaccesss2cpacket")) replies.add(JsonParser.parseString(PacketRegistries.decode(ScreenAccessS2CPacket.class, new class_2540(bytes)).json()).getAsJsonObject());
        };
        UUID red = UUID.randomUUID(), blue = UUID.randomUUID(); var images = Files.createDirectories(dir.resolve("simply_screens/images"));
        for (var image : Map.of(red, alice, blue, bob).entrySet()) {
            Files.write(images.resolve(image.getKey() + ".png"), new byte[1]);
            Files.writeString(images.resolve(image.getKey() + ".json"), "{'owner':'" + image.getValue().method_5667() + "'}");
        }
        Main.console(server, "place alice 0 64 3 north"); server.tick();
        var screen = (ScreenBlockEntity) server.method_30002().method_8321(new class_2338(0, 64, 3)); String key = screen.accessKey();
        var view = send(bob, "GET", key, 0, "");
        assertTrue(view.get("ok").getAsBoolean()); assertFalse(view.get("manage").getAsBoolean()); assertEquals(0, view.getAsJsonObject("state").getAsJsonArray("trusted").size());
        assertFalse(send(bob, "TRUST", key, 0, "bob").get("ok").getAsBoolean());
        assertFalse(send(alice, "TRUST", key, 5, "bob").get("ok").getAsBoolean());
        var trusted = send(alice, "TRUST", key, 0, "bob");
        assertTrue(trusted.get("ok").getAsBoolean()); assertEquals("bob", trusted.getAsJsonObject("names").get(bob.method_5667().toString()).getAsString());
        assertFalse(ScreenAccessService.select(bob, screen, blue));
        assertFalse(ScreenAccessService.select(alice, screen, blue));
        assertTrue(ScreenAccessService.select(alice, screen, red)); screen.tick();
        assertTrue(ScreenAccessService.canReadImage(bob, red) && ScreenAccessService.canReadImage(bob, blue));
        assertTrue(send(alice, "VIEW", key, 2, "OWNER").get("ok").getAsBoolean());
        assertFalse(ScreenAccessService.canReadImage(bob, red));
        server.stop();
    }
}
