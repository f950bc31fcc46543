// Stand-in for Fabric API's core shader registration (stubs/): only what this project calls.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

public interface CoreShaderRegistrationCallback {
    Event<CoreShaderRegistrationCallback> EVENT = new Event<>();
    void registerShaders(RegistrationContext context);
    interface RegistrationContext { void register(class_2960 id, String vertexFormat, Consumer<class_5944> loaded); }
}
