package com.quavazo.simplyscreens.testing;

/** The live-join self-test (-Dsimplyscreens.liveJoinTest=true): passes once the joined client completes it. */
public final class LiveJoinTestProtocol {
    private static boolean started, completed, reported;

    public static boolean isEnabled() { return Boolean.getBoolean("simplyscreens.liveJoinTest"); }
    public static void startProbe() { started = isEnabled(); }
    public static void markCompleted() { completed = started; }
    public static boolean passed() { return completed; }
    public static synchronized boolean markReported() { return !reported && (reported = true); }
    public static void stopClient(Runnable stop) { stop.run(); }
}
