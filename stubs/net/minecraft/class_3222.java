// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public class_3222(class_3218 world, UUID uuid, String name, int permissionLevel) { super(world, uuid, name, permissionLevel); }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    /**
     * Only the world is checked, while Minecraft also applies spawn protection.
     */
    public boolean method_36971(class_1937 world, class_2338 pos) { return world == method_37908(); }
}
