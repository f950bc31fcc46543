/*
 * Checks that a folder with no saved preferences loads distance 64, and that a saved distance of
 * 388 and theme LIGHT read back from the config folder.
 */
package com.quavazo.simplyscreens.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DisplayPreferencesStoreTest {
    @Test void savedDistanceAndThemeLoadBack(@TempDir Path dir) {
        assertEquals(64, DisplayPreferencesStore.load(dir));
        var config = dir.resolve("config");
        DisplayPreferencesStore.save(config, 388, "LIGHT");
        assertEquals(388, DisplayPreferencesStore.load(config));
        assertEquals("LIGHT", DisplayPreferencesStore.read(config).getProperty("theme"));
    }
}
