package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.UIComponent.Theme;
import com.quavazo.simplyscreens.client.DisplayPreferencesStore;
import java.nio.file.Path;
import net.minecraft.class_310;

/** The player's view distance for screens and UI theme, loaded once and saved on each change. */
public final class SimplyScreensUiPreferences {
    private static int viewDistance;
    private static UiThemeMode theme;
    private SimplyScreensUiPreferences() { }

    private static Path dir() {
        String dir = System.getProperty("simplyscreens.ui.config.dir");
        return dir != null ? Path.of(dir) : class_310.method_1551().field_1697.toPath().resolve("config");
    }
    public static UiThemeMode themeMode() {
        if (theme == null) {
            viewDistance = DisplayPreferencesStore.load(dir());
            theme = UiThemeMode.valueOf(DisplayPreferencesStore.read(dir()).getProperty("theme", "DARK"));
            Theme.current = theme.theme;
        }
        return theme;
    }
    public static int getViewDistance() { themeMode(); return viewDistance; }
    public static void setViewDistance(int blocks) { themeMode(); viewDistance = blocks; DisplayPreferencesStore.save(dir(), blocks, theme.name()); }
    public static void setThemeMode(UiThemeMode mode) { themeMode(); theme = mode; Theme.current = mode.theme; setViewDistance(viewDistance); }
}
