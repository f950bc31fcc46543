// Stand-in for BufferBuilder (stubs/).
package net.minecraft;

public class class_287 {
    /**
     * The capacity is ignored in this stub, unlike Minecraft, which allocates that space.
     */
    public class_287(int capacity) { }
}
