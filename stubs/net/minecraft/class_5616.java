// Stand-in for BlockEntityRendererFactories (stubs/).
package net.minecraft;

import java.util.*;

public interface class_5616 {
    Map<class_2591<?>, class_827> RENDERERS = new HashMap<>();
    /**
     * Builds the renderer at once; Minecraft stores the factory and builds renderers on resource
     * reload.
     */
    static <T extends class_2586> void method_32144(class_2591<T> type, class_5614<T> factory) {
        RENDERERS.put(type, factory.create(new class_5614.class_5615()));
    }
}
