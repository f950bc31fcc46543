// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    private class_2753(List<class_2350> values) { super(values); }
    /**
     * The name is ignored here.
     */
    public static class_2753 method_11845(String name, class_2350... values) { return new class_2753(List.of(values)); }
}
