// Stand-in for the shader-pack API (stubs/).
package net.irisshaders.iris.api.v0;

public final class IrisApi {
    public static IrisApi getInstance() { return new IrisApi(); }
    /**
     * Read from a system property; Iris reports whether a shader pack is actually loaded.
     */
    public boolean isShaderPackInUse() { return Boolean.getBoolean("simplyscreens.shaderPack"); }
}
