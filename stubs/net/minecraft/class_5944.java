// Stand-in for Minecraft's ShaderProgram (stubs/).
package net.minecraft;

import com.google.gson.JsonParser;
import java.util.*;

public class class_5944 {
    private final Map<String, class_284> uniforms = new HashMap<>();
    public class_5944(class_2960 id) {
        var json = class_5944.class.getResourceAsStream("/assets/" + id.method_12836() + "/shaders/core/" + id.method_12832() + ".json");
        JsonParser.parseReader(new java.io.InputStreamReader(json)).getAsJsonObject().getAsJsonArray("uniforms")
                .forEach(u -> uniforms.put(u.getAsJsonObject().get("name").getAsString(), new class_284()));
    }
    public class_284 method_35785(String name) { return uniforms.get(name); }
}
