// Stand-in for Fabric Loader/API (stubs/).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();
    public interface Join { void onPlayReady(class_3244 handler, Object sender, MinecraftServer server); }
}
