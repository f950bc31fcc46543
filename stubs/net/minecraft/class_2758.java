// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.List;
import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    private class_2758(List<Integer> values) { super(values); }
    /**
     * The name is ignored and there are no range checks, unlike Minecraft.
     */
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(IntStream.rangeClosed(min, max).boxed().toList()); }
}
