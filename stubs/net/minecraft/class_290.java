// Stand-in for Minecraft's VertexFormats (stubs/).
package net.minecraft;

public class class_290 {
    public static final String field_1585 = "POSITION_TEXTURE";
}
