// Stand-in for Window (stubs/).
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_1041 {
    private final long handle;
    int width, height;
    public class_1041(int w, int h, String title) {
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(w, h, title, 0, 0);
    }
    public long getWindow() { return handle; }
    /**
     * Uses the raw GUI scale option; Minecraft resolves its auto value 0 to a real factor.
     */
    public double method_4495() { return class_310.method_1551().field_1690.method_42474().method_41753(); }
    public int method_4486() { return (int) Math.ceil(width / method_4495()); }
    public int method_4502() { return (int) Math.ceil(height / method_4495()); }
}
