// Stand-in for Minecraft (stubs/).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.architectury.event.events.common.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Path dir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<Runnable> inbox = new ArrayList<>();
    private int ticks;

    public MinecraftServer(Path dir) {
        this.dir = dir;
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
    }
    public class_3324 method_3760() { return players; }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    /**
     * Returns the world folder for every path asked, where Minecraft resolves the path inside that
     * folder.
     */
    public Path method_27050(class_5218 path) { return dir; }
    public int method_3780() { return ticks; }
    public class_2168 method_3739() { return new class_2168(this, null, 4, System.out::println); }
    public CommandDispatcher<class_2168> dispatcher() { return dispatcher; }

    public void start() {
        LifecycleEvent.SERVER_BEFORE_START.listeners.forEach(l -> l.accept(this));
        // Registry access and environment are passed as null, where Fabric supplies real values.
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(l -> l.accept(this));
        LifecycleEvent.SERVER_STARTED.listeners.forEach(l -> l.accept(this));
    }
    public void tick() {
        var work = List.copyOf(inbox);
        inbox.clear();
        work.forEach(Runnable::run);
        ticks++;
        worlds.values().forEach(class_3218::tick);
        TickEvent.SERVER_POST.listeners.forEach(l -> l.accept(this));
    }
    /**
     * Nothing is saved on stop, unlike Minecraft.
     */
    public void stop() {
        LifecycleEvent.SERVER_STOPPING.listeners.forEach(l -> l.accept(this));
        players.method_14571().clear();
        worlds.values().forEach(w -> LifecycleEvent.SERVER_LEVEL_UNLOAD.listeners.forEach(l -> l.accept(w)));
        LifecycleEvent.SERVER_STOPPED.listeners.forEach(l -> l.accept(this));
    }
    public class_3222 join(String name, boolean op) {
        var player = new class_3222(method_30002(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, op ? 4 : 0);
        player.method_5814(0.5, 64, 0.5);
        players.method_14571().add(player);
        // The packet sender is null here, unlike Fabric.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(player.field_13987, null, this));
        return player;
    }
    public class_2168 source(class_3222 player, Consumer<String> sink) { return new class_2168(this, player, player.method_5687(4) ? 4 : 0, sink); }
    public int execute(class_2168 source, String command) {
        try { return dispatcher.execute(command, source); }
        catch (CommandSyntaxException e) { source.method_9213(class_2561.method_43470(e.getMessage())); return 0; }
    }
}
