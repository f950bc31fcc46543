// Stand-in for Minecraft's client launcher (stubs/).
package net.minecraft.client.main;

import static dev.architectury.networking.NetworkManager.*;
import static net.minecraft.server.Main.*;
import static org.lwjgl.glfw.GLFW.*;

import dev.architectury.event.events.client.ClientTickEvent;
import java.io.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Main {
    /**
     * Unlike the real launcher, this one runs the server in the same thread, steps both every 50
     * ms, reads commands from standard input and draws a fixed sky fill.
     */
    public static void main(String[] args) throws Exception {
        if (!glfwInit()) throw new IllegalStateException("GLFW: no display (use xvfb-run)");
        dev.architectury.platform.Platform.env = net.fabricmc.api.EnvType.CLIENT;
        var c = new class_310(new File("."), new class_1041(854, 480, "Minecraft 1.20.1"));
        c.resizeDisplay();
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (toServer != null) return;
            // Packets use no connection here: each one in either direction is queued on the server
            // inbox and handled on the next server tick.
            handler.client = (id, bytes) -> server.inbox.add(() -> receive(Side.S2C, id, bytes, c.field_1724));
            toServer = (id, bytes) -> server.inbox.add(() -> receive(Side.C2S, id, bytes, handler.method_32311()));
        });
        entrypoints("main");
        entrypoints("client");
        CoreShaderRegistrationCallback.EVENT.listeners.forEach(l -> l.accept((id, format, loaded) -> loaded.accept(new class_5944(id))));
        var server = new MinecraftServer(java.nio.file.Path.of("world"));
        server.start();
        var host = server.join("Player", false);
        var world = c.field_1687 = new class_638(host.method_51469());
        var player = c.field_1724 = new class_1657(world, host.method_5667(), "Player", 0);
        var in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Client started as Player");
        for (String drawn = "{}"; c.running; Thread.sleep(50)) {
            glfwPollEvents();
            String line = in.ready() ? in.readLine().trim() : "", a[] = line.split(" ");
            try {
                if (glfwWindowShouldClose(c.method_22683().getWindow()) || line.equals("stop")) c.method_1592();
                else if (a[0].equals("use")) {
                    var pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                    var state = world.method_8320(pos);
                    System.out.println("use: " + state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965()));
                } else if (a[0].equals("click")) c.field_1729.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                else if (a[0].equals("type")) line.substring(5).chars().forEach(ch -> c.field_1755.method_25400((char) ch, 0));
                else if (a[0].equals("screenshot")) net.minecraft.client.Screenshot.grab(c.field_1697, a[1], c.getMainRenderTarget(), t -> System.out.println(t.getString()));
                else if (!line.isEmpty() && !console(server, line)) System.out.println("Unknown console line: " + line);
            } catch (RuntimeException e) { System.out.println("Failed: " + e); }
            server.tick();
            player.method_5814(host.method_23317(), host.method_23318(), host.method_23321());
            world.tick(host);
            if (c.field_1755 != null) c.field_1755.method_25393();
            ClientTickEvent.CLIENT_POST.listeners.forEach(l -> l.accept(c));
            new class_332(c).method_25294(0, 0, 1 << 14, 1 << 14, 0xFF78A7FF);
            WorldRenderEvents.START.listeners.forEach(l -> l.accept(null));
            var buffers = new class_4597.class_4598();
            for (var be : world.blockEntities()) {
                var matrices = new class_4587();
                var p = be.method_11016();
                matrices.method_23760().method_23761().translate((float) (p.method_10263() - player.method_23317()), (float) (p.method_10264() - player.method_23318() - 1.62), (float) (p.method_10260() - player.method_23321()));
                // Every block entity renders each frame at full brightness with no distance or
                // frustum culling, unlike Minecraft.
                class_5616.RENDERERS.get(be.method_11017()).method_3569(be, 0, matrices, buffers, 0xF000F0, 0);
            }
            buffers.method_22993();
            WorldRenderEvents.END.listeners.forEach(l -> l.accept(null));
            double s = c.method_22683().method_4495();
            if (c.field_1755 != null) c.field_1755.method_25394(new class_332(c), (int) (c.field_1729.method_1603() / s), (int) (c.field_1729.method_1604() / s), 0);
            if (!drawn.equals(drawn = class_1921.DRAWN.toString())) System.out.println("[client] vertices drawn per layer: " + drawn);
            class_1921.DRAWN.clear();
        }
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.accept(null, c));
        server.stop();
        glfwTerminate();
        System.out.println("Client stopped");
    }
}
