// Stand-in for ShaderProgram (stubs/).
package net.minecraft;

import java.util.*;

public class class_5944 {
    private final Map<String, class_284> uniforms = new HashMap<>();
    public class_5944(class_2960 id) { }
    /**
     * Any name yields a uniform here; Minecraft returns null for undeclared ones.
     */
    public class_284 method_35785(String name) { return uniforms.computeIfAbsent(name, n -> new class_284()); }
}
