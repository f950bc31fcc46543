// Stand-in for NativeImageBackedTexture (stubs/).
package net.minecraft;

public class class_1043 extends class_1044 {
    private final class_1011 img;
    /**
     * Nothing is uploaded to the GPU here, unlike the game's texture.
     */
    public class_1043(class_1011 img) { this.img = img; image = img.image(); }
    public class_1011 method_4525() { return img; }
}
