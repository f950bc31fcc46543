// Stand-in for Mouse (stubs/).
package net.minecraft;

public class class_312 {
    private double x, y;
    private void onMove(long window, double x, double y) { this.x = x; this.y = y; }
    public double method_1603() { return x; }
    public double method_1604() { return y; }
    public void click(double gx, double gy) {
        var client = class_310.method_1551();
        double s = client.method_22683().method_4495();
        onMove(0, gx * s, gy * s);
        if (client.field_1755 != null) { client.field_1755.method_25402(gx, gy, 0); client.field_1755.method_25406(gx, gy, 0); }
    }
}
