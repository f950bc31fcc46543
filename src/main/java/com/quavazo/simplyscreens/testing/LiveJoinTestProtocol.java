/*
 * Flags for a live join test, on when the JVM system property simplyscreens.liveJoinTest is true.
 * markReported answers true only on its first call.
 */
package com.quavazo.simplyscreens.testing;

public final class LiveJoinTestProtocol {
    private static boolean completed, reported;

    public static boolean isEnabled() { return Boolean.getBoolean("simplyscreens.liveJoinTest"); }
    public static void startProbe() { }
    public static void markCompleted() { completed = true; }
    public static boolean passed() { return completed; }
    public static boolean markReported() { return !reported && (reported = true); }
    public static void stopClient(Runnable stop) { stop.run(); }
}
