// Stand-in for Architectury API (stubs/).
package dev.architectury.event.events.common;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class TickEvent {
    public static final Event<Consumer<MinecraftServer>> SERVER_POST = new Event<>();
}
