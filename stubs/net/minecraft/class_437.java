// Stand-in for Minecraft's Screen (stubs/).
package net.minecraft;

public class class_437 {
    public class_310 field_22787;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { }
    public void method_25423(class_310 client, int w, int h) { field_22787 = client; field_22789 = w; field_22790 = h; method_25426(); }
    protected void method_25426() { }
    public void method_25394(class_332 g, int mx, int my, float delta) { }
    public boolean method_25402(double x, double y, int button) { return false; }
    public boolean method_25406(double x, double y, int button) { return false; }
    public boolean method_25401(double x, double y, double amount) { return false; }
    public boolean method_25400(char ch, int modifiers) { return false; }
    /**
     * Escape always closes here, while Minecraft first asks shouldCloseOnEsc and also handles
     * focus keys.
     */
    public boolean method_25404(int key, int scan, int modifiers) { if (key == 256) method_25419(); return key == 256; }
    public void method_25393() { }
    public void method_25432() { }
    public void method_25419() { field_22787.method_1507(null); }
}
