// Stand-in for Architectury API (stubs/).
package dev.architectury.networking;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.*;

public final class NetworkManager {
    public enum Side { S2C, C2S }
    public interface NetworkReceiver { void receive(class_2540 buf, PacketContext context); }
    public interface PacketContext { class_1657 getPlayer(); void queue(Runnable task); }
    private static final Map<String, NetworkReceiver> RECEIVERS = new HashMap<>();
    public static BiConsumer<class_2960, byte[]> toServer;
    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) { RECEIVERS.put(side + id.toString(), receiver); }
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) { if (player.field_13987.client != null) player.field_13987.client.accept(id, buf.bytes()); }
    public static void sendToServer(class_2960 id, class_2540 buf) { if (toServer != null) toServer.accept(id, buf.bytes()); }
    public static void receive(Side side, class_2960 id, byte[] bytes, class_1657 player) {
        var receiver = RECEIVERS.get(side + id.toString());
        if (receiver != null) receiver.receive(new class_2540(bytes), new PacketContext() {
            public class_1657 getPlayer() { return player; }
            // Runs the task at once on the calling thread; Architectury defers it to the game's
            // main thread.
            public void queue(Runnable task) { task.run(); }
        });
    }
}
