package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.UIComponent.Theme;

/** The UI colour scheme; each picks an OpenUI theme. */
public enum UiThemeMode {
    DARK(Theme.DARK), LIGHT(Theme.LIGHT);
    public final Theme theme;
    UiThemeMode(Theme theme) { this.theme = theme; }
}
