// Stand-in for Minecraft's VertexConsumer (stubs/).
package net.minecraft;

import java.util.*;
import org.joml.*;

public class class_4588 {
    public final List<Vector4f> vertices = new ArrayList<>();
    public class_4588 method_22918(Matrix4f m, float x, float y, float z) { vertices.add(m.transform(new Vector4f(x, y, z, 1))); return this; }
    public class_4588 method_22913(float u, float v) { return this; }
    public void method_1344() { }
}
