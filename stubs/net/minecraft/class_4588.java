// Stand-in for Minecraft's VertexConsumer (stubs/).
package net.minecraft;

import java.util.*;
import org.joml.*;

public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();
    private Vector4f p;
    public class_4588 method_22918(Matrix4f m, float x, float y, float z) { p = m.transform(new Vector4f(x, y, z, 1)); return this; }
    public class_4588 method_22913(float u, float v) { vertices.add(new float[] {p.x, p.y, p.z, u, v}); return this; }
    public void method_1344() { }
}
