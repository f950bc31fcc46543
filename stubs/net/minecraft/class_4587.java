// Stand-in for Minecraft's MatrixStack (stubs/).
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final java.util.ArrayDeque<class_4665> stack = new java.util.ArrayDeque<>();
    public class_4587() { stack.push(new class_4665(new Matrix4f())); }
    public class_4665 method_23760() { return stack.peek(); }
    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().method_23761()))); }
    public void method_22909() { stack.pop(); }

    public record class_4665(Matrix4f method_23761) { }
}
