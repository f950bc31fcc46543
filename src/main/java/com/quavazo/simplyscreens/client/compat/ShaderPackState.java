/*
 * Asks the shader API class named here, by reflection, whether a shader pack is in use; if it is
 * not found or a call fails, the answer is false.
 */
package com.quavazo.simplyscreens.client.compat;

public final class ShaderPackState {
    public static boolean shouldCapture() {
        try {
            var api = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            return (boolean) api.getMethod("isShaderPackInUse").invoke(api.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException absent) { return false; }
    }
}
