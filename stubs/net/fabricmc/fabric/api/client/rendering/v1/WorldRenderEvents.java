// Stand-in for WorldRenderEvents (stubs/).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;

public interface WorldRenderEvents {
    Event<Consumer<Object>> START = new Event<>(), END = new Event<>();
}
