/*
 * Two stored theme choices, each mapped to the matching UI theme.
 */
package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.UIComponent.*;

public enum UiThemeMode {
    DARK, LIGHT;
    public Theme theme() { return this == DARK ? Theme.DARK : Theme.LIGHT; }
}
