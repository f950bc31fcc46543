// Stand-in for Minecraft (stubs/).
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = key("block_entity_type");
    public static final class_5321<class_2378<class_1761>> field_44688 = key("item_group");
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
    private static <T> class_5321<T> key(String name) { return new class_5321<>(new class_2960("root"), new class_2960(name)); }
}
