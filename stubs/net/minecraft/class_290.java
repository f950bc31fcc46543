// Stand-in for VertexFormats (stubs/).
package net.minecraft;

public interface class_290 {
    /**
     * A plain name string here, unlike Minecraft, where it is a vertex format.
     */
    String field_1585 = "POSITION_TEXTURE";
}
