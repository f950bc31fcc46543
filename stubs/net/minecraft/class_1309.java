// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, UUID uuid, String name) { super(world, uuid, name); }
}
