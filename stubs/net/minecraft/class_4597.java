// Stand-in for VertexConsumerProvider (stubs/).
package net.minecraft;

import java.util.*;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
    /**
     * The fallback buffer is ignored, and each layer gets its own counter.
     */
    static class_4598 method_22991(class_287 fallback) { return new class_4598(); }

    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> pending = new LinkedHashMap<>();
        public class_4588 getBuffer(class_1921 layer) { return pending.computeIfAbsent(layer, l -> new class_4588()); }
        public void method_22994(class_1921 layer) { layer.draw(pending.remove(layer)); }
        public void method_22993() { pending.forEach(class_1921::draw); pending.clear(); }
    }
}
