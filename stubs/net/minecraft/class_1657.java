// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final int permissionLevel;
    public class_1657(class_1937 world, UUID uuid, String name, int permissionLevel) { super(world, uuid, name); this.permissionLevel = permissionLevel; }
    /**
     * Compares with a level fixed at construction; Minecraft asks the server for the op level.
     */
    public boolean method_5687(int level) { return permissionLevel >= level; }
}
