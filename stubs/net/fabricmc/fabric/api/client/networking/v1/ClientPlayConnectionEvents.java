// Stand-in for Fabric API's client connection events (stubs/).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    public static final Event<BiConsumer<Object, class_310>> DISCONNECT = new Event<>();
}
