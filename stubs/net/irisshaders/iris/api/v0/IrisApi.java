// Stand-in for the shader-pack mod's public API (stubs/): only what this project calls.
package net.irisshaders.iris.api.v0;

public final class IrisApi {
    public static IrisApi getInstance() { return new IrisApi(); }
    // The client launcher switches a pack on with -Dsimplyscreens.shaderPack=true.
    public boolean isShaderPackInUse() { return Boolean.getBoolean("simplyscreens.shaderPack"); }
}
