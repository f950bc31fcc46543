// Stand-in for CoreShaderRegistrationCallback (stubs/).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface CoreShaderRegistrationCallback {
    Event<Consumer<RegistrationContext>> EVENT = new Event<>();
    interface RegistrationContext { void register(class_2960 id, String vertexFormat, Consumer<class_5944> loaded); }
}
