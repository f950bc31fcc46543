/*
 * Queues tasks for the server tick. run copies the queue and clears it first, so tasks added while
 * running wait until the next run.
 */
package com.quavazo.simplyscreens;

import java.util.*;

public final class ServerTickScheduler {
    static final List<Runnable> TASKS = new ArrayList<>();
    public static void schedule(Runnable task) { TASKS.add(task); }
    static void run() { var batch = List.copyOf(TASKS); TASKS.clear(); batch.forEach(Runnable::run); }
}
