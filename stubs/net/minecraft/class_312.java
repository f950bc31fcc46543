// Stand-in for Minecraft's Mouse (stubs/).
package net.minecraft;

public class class_312 {
    private final class_310 client;
    private double x, y;
    public class_312(class_310 client) { this.client = client; }
    private void onMove(long window, double x, double y) { this.x = x; this.y = y; }
    public double method_1603() { return x; }
    public double method_1604() { return y; }
    public void click(double gx, double gy) {
        double s = client.method_22683().method_4495();
        onMove(0, gx * s, gy * s);
        var screen = client.field_1755;
        if (screen != null) { screen.method_25402(gx, gy, 0); screen.method_25406(gx, gy, 0); }
    }
}
