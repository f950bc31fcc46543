package com.quavazo.simplyscreens.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DisplayPreferencesStoreTest {
    @Test void savedDistanceAndThemeLoadBack(@TempDir Path dir) {
        assertEquals(64, DisplayPreferencesStore.load(dir));
        DisplayPreferencesStore.save(dir.resolve("config"), 388, "LIGHT");
        assertEquals(388, DisplayPreferencesStore.load(dir.resolve("config")));
        assertEquals("LIGHT", DisplayPreferencesStore.read(dir.resolve("config")).getProperty("theme"));
    }
}
