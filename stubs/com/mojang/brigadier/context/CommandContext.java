// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Object> args) {
    /**
     * Unknown names give null here; Brigadier throws.
     */
    public <V> V getArgument(String n, Class<V> c) { return c.cast(args.get(n)); }
}
