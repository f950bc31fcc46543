/*
 * Reads and writes personal display settings in one properties file.
 */
package com.quavazo.simplyscreens.client;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public final class DisplayPreferencesStore {
    public static Properties read(Path dir) {
        var p = new Properties();
        // Any I/O failure, such as a missing file, leaves the properties empty.
        try (var in = Files.newInputStream(dir.resolve("simply_screens_ui.properties"))) { p.load(in); } catch (IOException missing) { }
        return p;
    }
    /**
     * Defaults to 64; a non-numeric value throws NumberFormatException.
     */
    public static int load(Path dir) { return Integer.parseInt(read(dir).getProperty("viewDistance", "64")); }
    public static void save(Path dir, int viewDistance, String theme) {
        // Rewrites the whole file with both keys, creating the folder first.
        try { Files.writeString(Files.createDirectories(dir).resolve("simply_screens_ui.properties"), "viewDistance=" + viewDistance + "\ntheme=" + theme); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
