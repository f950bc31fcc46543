// Stand-in for GameOptions (stubs/).
package net.minecraft;

public class class_315 {
    /**
     * Minecraft defaults to 0 (auto).
     */
    private final class_7172<Integer> guiScale = new class_7172<>(2);
    public class_7172<Integer> method_42474() { return guiScale; }
}
