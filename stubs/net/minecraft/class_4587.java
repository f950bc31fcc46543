// Stand-in for MatrixStack (stubs/).
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    /**
     * There is a single identity entry, with no push or pop.
     */
    private final class_4665 entry = new class_4665(new Matrix4f());
    public class_4665 method_23760() { return entry; }

    public record class_4665(Matrix4f method_23761) { }
}
