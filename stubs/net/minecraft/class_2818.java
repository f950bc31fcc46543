// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A loaded chunk: its block states and block entities by position. */
public class class_2818 {
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
}
