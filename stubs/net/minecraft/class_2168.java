// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final Consumer<String> sink;
    public class_2168(MinecraftServer server, class_3222 player, int level, Consumer<String> sink) { this.server = server; this.player = player; this.level = level; this.sink = sink; }
    public MinecraftServer method_9211() { return server; }
    public boolean method_9259(int required) { return level >= required; }
    public class_3222 method_44023() { return player; }
    public class_2561 method_9223() { return player == null ? class_2561.method_43470("Server") : player.method_5477(); }
    public void method_9213(class_2561 error) { sink.accept(error.getString()); }
    /**
     * The broadcast flag is ignored, while Minecraft also tells ops when it is set.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { sink.accept(feedback.get().getString()); }
}
