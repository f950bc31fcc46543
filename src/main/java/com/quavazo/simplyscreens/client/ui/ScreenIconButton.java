/*
 * Renders a 24×24 icon button. Each render re-evaluates the optional enabled condition and
 * recolors the button with the theme's raised surfaces unless primary() was called. It then
 * refreshes the tooltip from the hint, draws the base button, and draws a texture on top, dimmed
 * by a translucent overlay when disabled. The texture comes from the name supplier when one is
 * set, otherwise from the icon, and is cached per id.
 */
package com.quavazo.simplyscreens.client.ui;

import com.quavazo.openui.api.ButtonWidget;
import com.quavazo.openui.controls.IconWidget;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Compact icon buttons with the theme's ghost/raised state colors. */
public final class ScreenIconButton extends ButtonWidget {
    public enum Icon { PLUS, PLAY, PAUSE, STOP, PREVIOUS, NEXT, BACK, FORWARD, RESTART, REPEAT, SHUFFLE, MORE,
            JUMP, VOLUME, SUN, MOON, TRASH }

    /**
     * Icon textures keyed by id; each is created on first use and kept.
     */
    private final Map<String, IconWidget> textures = new HashMap<>();
    private boolean primaryIcon;
    /**
     * Set when a press was handled, so the following primary-button release also clears focus.
     */
    private boolean pointerPress;
    private Supplier<Boolean> enabledCondition;
    /**
     * When set, this name takes precedence over the icon in choosing the texture.
     */
    private Supplier<String> textureName;
    private final Supplier<Icon> icon;
    private final Supplier<class_2561> hint;

    public ScreenIconButton texture(Supplier<String> value) { this.textureName = value; return this; }
    public ScreenIconButton enabledWhen(Supplier<Boolean> value) { this.enabledCondition = value; return this; }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        boolean handled = super.mouseClicked(mx, my, button);
        pointerPress = handled;
        // Clearing focus on a handled press keeps a pointer click from leaving the button focused.
        if (handled) clearFocus();
        return handled;
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        boolean handled = super.mouseReleased(mx, my, button);
        // Remove the post-click focus only for the same primary-button pointer interaction.
        if (pointerPress && button == 0) {
            clearFocus();
            pointerPress = false;
        }
        return handled;
    }

    @Override
    public ButtonWidget primary() {
        // Remembered so that render keeps the primary colors instead of overwriting them with the
        // ghost surfaces.
        primaryIcon = true;
        return super.primary();
    }

    public ScreenIconButton(Icon icon, class_2561 hint, Runnable action) {
        this(() -> icon, () -> hint, action);
    }

    public ScreenIconButton(Supplier<Icon> icon, Supplier<class_2561> hint, Runnable action) {
        // Starts with an empty label, since the button shows only its texture.
        super(class_2561.method_43473());
        this.icon = icon;
        this.hint = hint;
        onPress(action);
        ghost().small();
        width(24);
        height(24);
        // Only the initial tooltip; render sets it again from the supplier every time.
        tooltip(hint.get());
    }

    @Override public int preferredWidth(class_327 font) { return 24; }
    public int preferredHeight(class_327 font) { return 24; }

    @Override
    public void render(class_332 g, class_327 font, int mx, int my, float pt) {
        if (enabledCondition != null) enabled(enabledCondition.get());
        if (!primaryIcon) setColors(theme().colors().surfaceRaised(), theme().colors().surfaceVariant());
        tooltip(hint.get());
        super.render(g, font, mx, my, pt);
        String textureId;
        if (textureName != null) textureId = textureName.get();
        else textureId = switch (icon.get()) {
            case REPEAT -> "loop_all";
            case SHUFFLE -> "order_random";
            default -> icon.get().name().toLowerCase(Locale.ROOT);
        };
        // The 64×64 source image is drawn at 24 px.
        IconWidget texture = textures.computeIfAbsent(textureId,
                id -> IconWidget.texture("simply_screens",
                "textures/gui/playlist/" + id + ".png", 64, 64).size(24));
        // Laid out on every render so the texture follows the button's current bounds.
        texture.layoutTree(font, x, y, width, height);
        texture.render(g, font, mx, my, pt);
        if (!isEnabled()) {
            // Keeps the RGB of surfaceRaised and sets the alpha to 0x99, so 0xFF202830 becomes
            // 0x99202830.
            g.method_25294(x, y, x + width, y + height, (theme().colors().surfaceRaised() & 0x00FFFFFF) | 0x99000000);
        }
    }
}
