// Stand-in for GlUniform (stubs/).
package net.minecraft;

import org.joml.Matrix4f;

public class class_284 {
    public final Matrix4f value = new Matrix4f();
    public void method_1250(Matrix4f m) { value.set(m); }
}
