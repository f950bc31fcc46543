// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;

public class class_2818 {
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
}
