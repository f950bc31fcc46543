// Stand-in for Minecraft's dedicated server launcher (stubs/).
package net.minecraft.server;

import com.google.gson.JsonParser;
import dev.architectury.registry.registries.DeferredRegister;
import java.io.*;
import java.nio.file.Path;
import java.util.concurrent.*;
import net.fabricmc.api.*;
import net.minecraft.*;

public final class Main {
    /**
     * Unlike the dedicated server, there is no network listener; players join, place and break
     * blocks through console lines, and the loop sleeps a flat 50 ms.
     */
    public static void main(String[] args) throws Exception {
        entrypoints("main");
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        server.start();
        System.out.println("Server started; type a command, or stop");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> { new BufferedReader(new InputStreamReader(System.in)).lines().map(String::stripLeading).forEach(lines::add); lines.add("stop"); });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line.equals("stop")) { server.stop(); System.out.println("Server stopped"); return; }
                try { if (!line.isEmpty() && !console(server, line)) System.out.println("Unknown console line: " + line); }
                catch (RuntimeException e) { System.out.println("Failed: " + e); }
            }
            server.tick();
            Thread.sleep(50);
        }
    }

    public static void entrypoints(String kind) throws Exception {
        for (var mods = Main.class.getClassLoader().getResources("fabric.mod.json"); mods.hasMoreElements(); ) {
            var json = JsonParser.parseReader(new InputStreamReader(mods.nextElement().openStream())).getAsJsonObject().getAsJsonObject("entrypoints");
            if (json == null || !json.has(kind)) continue;
            for (var name : json.getAsJsonArray(kind)) {
                // Only plain class-name entries with a no-argument constructor are handled; Fabric
                // Loader also accepts adapter objects and static field or method references.
                Object entry = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entry instanceof ModInitializer mod) mod.onInitialize(); else ((ClientModInitializer) entry).onInitializeClient();
            }
        }
    }

    public static boolean console(MinecraftServer server, String line) {
        String[] a = line.split(" ");
        if (line.startsWith("/")) { server.execute(server.method_3739(), line.substring(1)); return true; }
        switch (a[0]) {
            case "join" -> { server.join(a[1], a.length > 2 && a[2].equals("op")); System.out.println(a[1] + " joined the game"); }
            case "as" -> server.execute(server.source(player(server, a[1]), m -> System.out.println("[to " + a[1] + "] " + m)), line.substring(line.indexOf('/') + 1));
            case "place" -> {
                class_3222 player = player(server, a[1]);
                class_2338 pos = pos(a, 2);
                var item = (class_1747) DeferredRegister.REGISTRIES.get(class_7924.field_41197).get(new class_2960("simply_screens", "screen"));
                class_2248 block = item.method_7711();
                var world = player.method_51469();
                var state = block.method_9605(new class_1750(player, pos, class_2350.method_10168(a[5]).method_10153()));
                world.method_8652(pos, state, 3);
                block.method_9567(world, pos, state, player, new class_1799(item));
                System.out.println("Placed at " + pos.method_23854());
            }
            case "break" -> { server.method_30002().method_8650(pos(a, 1), false); System.out.println("Broken"); }
            case "unload", "load" -> {
                int cx = Integer.parseInt(a[1]), cz = Integer.parseInt(a[2]);
                if (a[0].equals("unload")) server.method_30002().unloadChunk(cx, cz); else server.method_30002().loadChunk(cx, cz);
                System.out.println("Chunk " + cx + " " + cz + " " + a[0] + "ed");
            }
            case "suggest" -> server.dispatcher().getCompletionSuggestions(server.dispatcher().parse(line.substring(8).replaceFirst("^/", ""), server.method_3739()))
                    .join().getList().forEach(s -> System.out.println("  " + s.getText()));
            default -> { return false; }
        }
        return true;
    }

    private static class_3222 player(MinecraftServer server, String name) {
        var player = server.method_3760().method_14566(name);
        if (player == null) throw new IllegalArgumentException("No player " + name);
        return player;
    }

    private static class_2338 pos(String[] a, int from) { return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2])); }
}
