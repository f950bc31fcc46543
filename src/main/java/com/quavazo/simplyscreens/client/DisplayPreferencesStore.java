package com.quavazo.simplyscreens.client;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

/** Personal display settings in <configDir>/simply_screens_ui.properties. */
public final class DisplayPreferencesStore {
    private DisplayPreferencesStore() { }

    public static Properties read(Path dir) {
        var p = new Properties();
        try (var in = Files.newInputStream(dir.resolve("simply_screens_ui.properties"))) { p.load(in); } catch (IOException missing) { }
        return p;
    }
    /** The saved view distance in blocks, 64 when none is saved. */
    public static int load(Path dir) { return Integer.parseInt(read(dir).getProperty("viewDistance", "64")); }
    public static void save(Path dir, int viewDistance, String theme) {
        var p = new Properties();
        p.setProperty("viewDistance", "" + viewDistance);
        p.setProperty("theme", theme);
        try (var out = Files.newOutputStream(Files.createDirectories(dir).resolve("simply_screens_ui.properties"))) { p.store(out, null); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
