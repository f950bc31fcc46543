/*
 * Wires the mod into server events. initCommon registers tick and lifecycle handlers.
 * initializeScreens prepares one world's data folder, loads the network states and installs a
 * playlist service. Each tick runs queued tasks first, then the playlist service, then a periodic
 * prefetch.
 */
package com.quavazo.simplyscreens;

import com.quavazo.simplyscreens.blocks.entities.ScreenLoadReconciler;
import com.quavazo.simplyscreens.helpers.*;
import com.quavazo.simplyscreens.network.PacketRegistries;
import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import dev.architectury.event.events.common.*;

import java.io.*;
import java.nio.file.*;

import org.slf4j.*;

public final class SimplyScreens {
    public static final Logger LOGGER = LoggerFactory.getLogger("simply_screens");

    public static void initCommon() {
        ScreenLoadReconciler.init();
        PacketRegistries.registerC2SPackets();
        LifecycleEvent.SERVER_LEVEL_UNLOAD.register(ScreenAccessService::clearLevel);
        // Dropping the playlist service and pending tasks on stop keeps later ticks from acting on
        // the stopped world.
        LifecycleEvent.SERVER_STOPPING.register(server -> { ScreenPlaylistRuntime.set(null); ServerTickScheduler.TASKS.clear(); });
        TickEvent.SERVER_POST.register(server -> {
            ServerTickScheduler.run();
            // The service is null before initializeScreens and after stopping.
            if (ScreenPlaylistRuntime.service() != null) ScreenPlaylistRuntime.service().tick();
            // Prefetch runs only when method_3780 is a multiple of 20.
            if (server.method_3780() % 20 == 0) ScreenAccessService.prefetch(server);
        });
    }

    public static void initializeScreens(Path worldRoot) {
        var dir = worldRoot.resolve("simply_screens");
        // Creating images also creates the simply_screens folder; a failure aborts before any
        // state is loaded.
        try { Files.createDirectories(dir.resolve("images")); } catch (IOException e) { throw new UncheckedIOException(e); }
        ScreenRegistry.networks().load(dir.resolve("networks.json"));
        ScreenPlaylistRuntime.set(new ScreenPlaylistService(dir.resolve("playlists.json")));
    }
}
