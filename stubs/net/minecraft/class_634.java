// Stand-in for Minecraft's ClientPlayNetworkHandler (stubs/).
package net.minecraft;

import static dev.architectury.networking.NetworkManager.*;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final List<Runnable> inbound = new ArrayList<>();
    public class_634(MinecraftServer server, class_3244 connection) {
        connection.client = (id, bytes) -> inbound.add(() -> receive(Side.S2C, id, bytes, class_310.method_1551().field_1724));
        toServer = (id, bytes) -> server.inbox.add(() -> receive(Side.C2S, id, bytes, connection.method_32311()));
    }
    public void deliver() { var now = List.copyOf(inbound); inbound.clear(); now.forEach(Runnable::run); }
}
