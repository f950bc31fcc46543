// Stand-in for Minecraft's BlockEntityRendererFactories (stubs/).
package net.minecraft;

import java.util.*;

public final class class_5616 {
    public static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        RENDERERS.put(type, factory.create(new class_5614.class_5615()));
    }
}
