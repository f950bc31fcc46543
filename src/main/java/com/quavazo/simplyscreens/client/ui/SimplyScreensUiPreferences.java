/*
 * Holds the personal view distance and theme in statics. Static initialisation reads the file
 * twice, then applies the theme. The folder is a system property when set, otherwise the game
 * folder's config.
 */
package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.UIComponent.*;
import com.quavazo.simplyscreens.client.*;
import java.nio.file.*;
import net.minecraft.*;

// Personal settings, loaded once and saved on each change.
public final class SimplyScreensUiPreferences {
    private static int viewDistance = DisplayPreferencesStore.load(dir());
    /**
     * An unknown theme name throws IllegalArgumentException during class initialisation.
     */
    private static UiThemeMode theme = UiThemeMode.valueOf(DisplayPreferencesStore.read(dir()).getProperty("theme", "DARK"));
    static { Theme.current = theme.theme(); }

    private static Path dir() { return Path.of(System.getProperty("simplyscreens.ui.config.dir", class_310.method_1551().field_1697 + "/config")); }
    public static int getViewDistance() { return viewDistance; }
    public static void setViewDistance(int blocks) { viewDistance = blocks; DisplayPreferencesStore.save(dir(), blocks, theme.name()); }
    /**
     * Saving goes through setViewDistance, because the save always writes both keys.
     */
    public static void setThemeMode(UiThemeMode mode) { Theme.current = (theme = mode).theme(); setViewDistance(viewDistance); }
}
