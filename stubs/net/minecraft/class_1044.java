// Stand-in for AbstractTexture (stubs/).
package net.minecraft;

public class class_1044 {
    public java.awt.image.BufferedImage image;
    /**
     * Returns the hash code, not an OpenGL texture name as in Minecraft.
     */
    public int method_4624() { return hashCode(); }
}
