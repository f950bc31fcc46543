/*
 * Checks ClippedTextButton.fit: a width of 500 keeps the label, 40 gives a shorter prefix ending
 * in an ellipsis, and 1 gives an empty string.
 */
package com.quavazo.simplyscreens.client.ui;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_327;
import org.junit.jupiter.api.Test;

class ClippedTextButtonTest {
    @Test void fitKeepsClipsOrEmpties() {
        var font = new class_327();
        String label = "Screen view distance";
        assertEquals(label, ClippedTextButton.fit(label, font, 500));
        String cut = ClippedTextButton.fit(label, font, 40);
        assertTrue(cut.endsWith("\u2026") && label.startsWith(cut.substring(0, cut.length() - 1)) && cut.length() < label.length(), cut);
        assertEquals("", ClippedTextButton.fit(label, font, 1));
    }
}
