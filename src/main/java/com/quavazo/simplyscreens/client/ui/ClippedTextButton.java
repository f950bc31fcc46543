/*
 * Draws a button whose text is cut to fit its width with a trailing ellipsis, and sets the full
 * label as its tooltip on every render. displayedLabel holds the clipped text only while the
 * parent render runs, so getLabel returns the clipped text during that render and the full label
 * at any other time.
 */
package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.ButtonWidget;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class ClippedTextButton extends ButtonWidget {
    private final Supplier<class_2561> label;
    private class_2561 displayedLabel;
    private Supplier<Boolean> enabledCondition;

    public ClippedTextButton(Supplier<class_2561> label, Runnable action) {
        super(label);
        this.label = label;
        onPress(action);
    }

    public ClippedTextButton enabledWhen(Supplier<Boolean> condition) {
        this.enabledCondition = condition;
        return this;
    }

    public class_2561 getLabel() {
        return displayedLabel == null ? label.get() : displayedLabel;
    }

    @Override
    public int preferredWidth(class_327 font) {
        // Asks for room for the full label plus 16 px of padding, or 60 when no font is given, and
        // never less than the parent's width.
        return Math.max(super.preferredWidth(font), font == null ? 60 : font.method_27525(label.get()) + 16);
    }

    static String fit(String text, class_327 font, int available) {
        // With 50 px available and an ellipsis 6 px wide, the text is trimmed to a 44 px prefix
        // and the ellipsis is appended; the result is empty if even the ellipsis does not fit.
        if (font.method_1727(text) <= available) return text;
        String ellipsis = "\u2026";
        if (font.method_1727(ellipsis) > available) return "";
        return font.method_27523(text, available - font.method_1727(ellipsis)) + ellipsis;
    }

    @Override
    public void render(class_332 graphics, class_327 font, int mx, int my, float pt) {
        if (enabledCondition != null) enabled(enabledCondition.get());
        class_2561 fullLabel = label.get();
        tooltip(fullLabel);
        displayedLabel = class_2561.method_43470(fit(fullLabel.getString(), font, Math.max(0, getWidth() - 16)));
        try {
            super.render(graphics, font, mx, my, pt);
        } finally {
            displayedLabel = null;
        }
    }
}
