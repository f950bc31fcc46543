// Stand-in for Fabric API's core shader registration (stubs/).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface CoreShaderRegistrationCallback {
    Event<CoreShaderRegistrationCallback> EVENT = new Event<>();
    void registerShaders(RegistrationContext context);
    interface RegistrationContext { void register(class_2960 id, String vertexFormat, Consumer<class_5944> loaded); }
}
