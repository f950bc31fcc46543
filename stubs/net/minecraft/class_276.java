// Stand-in for Framebuffer (stubs/).
package net.minecraft;

public class class_276 {
    public java.awt.image.BufferedImage image;
}
