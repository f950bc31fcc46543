// Stand-in for Architectury API (stubs/).
package dev.architectury.event.events.common;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class LifecycleEvent {
    public static final Event<Consumer<MinecraftServer>> SERVER_BEFORE_START = new Event<>(), SERVER_STARTED = new Event<>(), SERVER_STOPPING = new Event<>(), SERVER_STOPPED = new Event<>();
    public static final Event<Consumer<class_3218>> SERVER_LEVEL_UNLOAD = new Event<>();
}
