// Stand-in for Minecraft (stubs/).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 state;
    private class_1937 world;
    private boolean removed;
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.pos = pos; this.state = state; }
    public class_2591<?> method_11017() { return type; }
    public class_1937 method_10997() { return world; }
    public void method_31662(class_1937 world) { this.world = world; }
    public boolean method_11015() { return removed; }
    public void method_11012() { removed = true; }
    public class_2338 method_11016() { return pos; }
    public class_2680 method_11010() { return state; }
    public void method_31664(class_2680 state) { this.state = state; }
    public void method_11014(class_2487 nbt) { }
    protected void method_11007(class_2487 nbt) { }
    public final class_2487 method_38242() { var nbt = new class_2487(); method_11007(nbt); return nbt; }
    public class_2487 method_16887() { return new class_2487(); }
    /**
     * This does nothing here, while Minecraft marks the chunk for saving and updates comparators.
     */
    public void method_5431() { }
}
