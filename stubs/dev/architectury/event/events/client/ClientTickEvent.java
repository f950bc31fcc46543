// Stand-in for ClientTickEvent (stubs/).
package dev.architectury.event.events.client;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Consumer<class_310>> CLIENT_POST = new Event<>();
}
