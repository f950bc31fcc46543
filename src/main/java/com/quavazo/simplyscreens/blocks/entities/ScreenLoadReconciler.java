/*
 * Holds screen positions queued on the server and, after each server tick, calls
 * reconcileAfterLoad on the ScreenBlockEntity at each one whose chunk is loaded. A position whose
 * chunk is missing is queued again with its attempt count raised, and dropped after MAX_ATTEMPTS
 * retries. init must run to hook the server start, stop and post-tick events; start and stop empty
 * the queue so entries never carry over to another server.
 */
package com.quavazo.simplyscreens.blocks.entities;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_4076;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class ScreenLoadReconciler {
    /**
     * An entry queued with 0 attempts is looked up at attempts 0 to 40, 41 lookups in all, before
     * it is dropped.
     */
    private static final int MAX_ATTEMPTS = 40;

    /**
     * A concurrent set, and Pending is a record, so queuing the same dimension, position and
     * attempt count twice leaves one entry.
     */
    private static final Set<Pending> PENDING = ConcurrentHashMap.newKeySet();

    private static MinecraftServer activeServer;
    private static boolean initialized;

    private ScreenLoadReconciler() {
    }

    public static void init() {
        if (initialized) return;
        initialized = true;
        LifecycleEvent.SERVER_BEFORE_START.register(server -> {
            PENDING.clear();
            activeServer = server;
        });
        LifecycleEvent.SERVER_STOPPED.register(server -> {
            if (activeServer == server) {
                PENDING.clear();
                activeServer = null;
            }
        });
        TickEvent.SERVER_POST.register(ScreenLoadReconciler::process);
    }

    public static void enqueue(class_3218 level, class_2338 pos) {
        // The position is stored packed into a long and unpacked again in process().
        PENDING.add(new Pending(level.method_27983(), pos.method_10063(), 0));
    }

    private static void process(MinecraftServer server) {
        // activeServer is reset from the ticking server on every tick, even when the queue is
        // empty.
        activeServer = server;
        if (PENDING.isEmpty()) return;

        // Taking a snapshot and removing only those entries means retries added during this pass
        // wait for the next tick instead of being handled again now.
        Pending[] batch = PENDING.toArray(Pending[]::new);
        PENDING.removeAll(Arrays.asList(batch));

        for (Pending pending : batch) {
            // An entry whose dimension no longer resolves to a level is dropped without retry.
            class_3218 level = server.method_3847(pending.dimension());
            if (level == null) continue;

            class_2338 pos = class_2338.method_10092(pending.blockPos());
            int chunkX = class_4076.method_18675(pos.method_10263());
            int chunkZ = class_4076.method_18675(pos.method_10260());

            class_2818 chunk = level.method_14178().method_21730(chunkX, chunkZ);
            if (chunk == null) {
                // Chunk not loaded yet; retry on a later tick
                if (pending.attempts() < MAX_ATTEMPTS) {
                    PENDING.add(new Pending(pending.dimension(), pending.blockPos(), pending.attempts() + 1));
                }
                continue;
            }

            class_2586 be = chunk.method_8321(pos);
            // Removed block entities are skipped.
            if (be instanceof ScreenBlockEntity screen && !screen.method_11015()) {
                screen.reconcileAfterLoad();
            }
        }
    }

    public static void clear() {
        PENDING.clear();
    }

    private record Pending(class_5321<class_1937> dimension, long blockPos, int attempts) {
    }
}
