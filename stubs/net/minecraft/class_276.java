// Stand-in for Minecraft's Framebuffer (stubs/): only what this project calls; an in-memory image.
package net.minecraft;

public class class_276 {
    public java.awt.image.BufferedImage image;
}
