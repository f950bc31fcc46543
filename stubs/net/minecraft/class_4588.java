// Stand-in for VertexConsumer (stubs/).
package net.minecraft;

import org.joml.Matrix4f;

public class class_4588 {
    public int vertices;
    /**
     * This only counts vertices and stores nothing.
     */
    public class_4588 method_22918(Matrix4f m, float x, float y, float z) { vertices++; return this; }
    public class_4588 method_22913(float u, float v) { return this; }
    public void method_1344() { }
}
