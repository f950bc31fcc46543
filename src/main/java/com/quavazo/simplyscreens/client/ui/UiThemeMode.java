package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.UIComponent.Theme;

public enum UiThemeMode {
    DARK(Theme.DARK), LIGHT(Theme.LIGHT);
    public final Theme theme;
    UiThemeMode(Theme theme) { this.theme = theme; }
}
