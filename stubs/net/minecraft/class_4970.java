// Stand-in for Minecraft (stubs/).
package net.minecraft;

public abstract class class_4970 {
    public class_4970(class_2251 settings) { }
    /**
     * This returns null, while Minecraft defaults to MODEL.
     */
    public class_2464 method_9604(class_2680 state) { return null; }
    /**
     * This returns null, while Minecraft defaults to a full cube.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return null; }
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return null; }
    public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) { return null; }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_26204() != newState.method_26204()) world.method_8544(pos);
    }

    /**
     * Every setter ignores its values and returns this.
     */
    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_22488() { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_29292() { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
    }
}
