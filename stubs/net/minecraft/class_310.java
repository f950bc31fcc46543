// Stand-in for MinecraftClient (stubs/).
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public class_1657 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    public final File field_1697;
    public boolean running = true;
    private final class_1060 textures = new class_1060();
    private final class_1041 window;
    private final class_276 target = new class_276();
    public class_310(File runDir, class_1041 window) { field_1697 = runDir; this.window = window; instance = this; }
    public static class_310 method_1551() { return instance; }
    public Object method_18506() { return null; }
    public class_1060 method_1531() { return textures; }
    public class_1041 method_22683() { return window; }
    public class_276 getMainRenderTarget() { return target; }
    public void method_1592() { running = false; }
    /**
     * A null screen stays null here, while Minecraft opens the title screen when no world is
     * loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        if ((field_1755 = screen) != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }
    public void resizeDisplay() {
        int[] w = {0}, h = {0};
        org.lwjgl.glfw.GLFW.glfwGetWindowSize(window.getWindow(), w, h);
        target.image = new java.awt.image.BufferedImage(window.width = w[0], window.height = h[0], 2);
    }
}
