package com.quavazo.simplyscreens;

import java.util.ArrayList;
import java.util.List;

/** Runs tasks on the next server tick (ticked from SimplyScreens). */
public final class ServerTickScheduler {
    static final List<Runnable> TASKS = new ArrayList<>();
    private ServerTickScheduler(){}
    public static void schedule(Runnable task) { TASKS.add(task); }
    static void run() { var batch = new ArrayList<>(TASKS); TASKS.clear(); batch.forEach(Runnable::run); }
}
