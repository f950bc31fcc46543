// Stand-in for Minecraft's VertexFormats (stubs/): only what this project calls.
package net.minecraft;

public class class_290 {
    public static final String field_1585 = "POSITION_TEXTURE";
}
