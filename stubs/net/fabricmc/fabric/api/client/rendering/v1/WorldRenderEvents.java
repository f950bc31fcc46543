// Stand-in for Fabric API's world render events (stubs/).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Start> START = new Event<>();
    public static final Event<End> END = new Event<>();
    public interface Start { void onStart(Object context); }
    public interface End { void onEnd(Object context); }
}
