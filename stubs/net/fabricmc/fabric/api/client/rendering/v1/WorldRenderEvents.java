// Stand-in for Fabric API's world render events (stubs/).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Consumer<Object>> START = new Event<>(), END = new Event<>();
}
