// Stand-in for Architectury API (stubs/).
package dev.architectury.platform;

import net.fabricmc.api.EnvType;

public final class Platform {
    public static EnvType env = EnvType.SERVER;
    /**
     * A settable field, SERVER by default; Architectury reports the side actually running.
     */
    public static EnvType getEnv() { return env; }
}
