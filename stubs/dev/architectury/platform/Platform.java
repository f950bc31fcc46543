// Stand-in for Architectury API (stubs/): only what this project calls.
package dev.architectury.platform;

import net.fabricmc.api.EnvType;

public final class Platform {
    /** The client launcher switches this to CLIENT before the mod starts. */
    public static EnvType env = EnvType.SERVER;
    public static EnvType getEnv() { return env; }
}
