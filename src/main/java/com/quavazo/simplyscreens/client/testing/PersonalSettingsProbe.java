/*
 * Drives an automated check of the personal view-distance setting, advancing one step per call of
 * tick across eight cases: four window sizes, each in a dark and a light theme. For each case it
 * opens an offline ImageLoadScreen on tab 1 and scrolls the view-distance slider into view. It
 * then checks that the slider is visible and has a tooltip, takes a screenshot, clicks the slider,
 * and verifies that the new value was written to disk and reappears after the screen is reopened.
 * Progress lives in static fields between calls, and after the eighth case it prints a summary and
 * calls client.method_1592.
 */
package com.quavazo.simplyscreens.client.testing;

import com.quavazo.openui.api.UIComponent;
import com.quavazo.openui.state.Signal;
import com.quavazo.simplyscreens.client.DisplayPreferencesStore;
import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;
import com.quavazo.simplyscreens.client.ui.SimplyScreensUiPreferences;
import com.quavazo.simplyscreens.client.ui.UiThemeMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class PersonalSettingsProbe {
    /**
     * Screen for the current case; null means the next call sets up a new case.
     */
    private static ImageLoadScreen screen;
    /**
     * Case index from 0 to 7; reaching 8 stops all further work.
     */
    private static int phase;
    /**
     * Step counter within a case, reset to 0 when a case's screen opens and advanced at most once
     * every 50 ms.
     */
    private static int ticks;
    /**
     * System.nanoTime of the last counted step.
     */
    private static long lastStep;

    private PersonalSettingsProbe() {
    }

    public static void tick(class_310 client) {
        // Does nothing once all eight cases have run, or while client.method_18506() returns
        // non-null.
        if (phase >= 8 || client.method_18506() != null) {
            return;
        }
        try {
            if (screen == null) {
                // Each pair of phases shares a viewport: phase 5 gives viewport 2, so method_41748
                // gets 1 and the window becomes 854×480, and because 5 is odd the case uses the
                // light theme.
                int viewport = phase / 2;
                client.field_1690.method_42474().method_41748(viewport == 2 ? 1 : 2);
                GLFW.glfwSetWindowSize(windowHandle(client),
                        viewport == 1 ? 1280 : viewport == 3 ? 640 : 854,
                        viewport == 1 ? 720 : 480);
                // Tries resizeDisplay, then resizeGui, invoking the first that exists; if neither
                // exists the case goes on without a resize.
                for (String methodName : new String[] {"resizeDisplay", "resizeGui"}) {
                    try {
                        class_310.class.getMethod(methodName).invoke(client);
                        break;
                    } catch (NoSuchMethodException missing) {
                        // Try the next resize method name.
                    }
                }
                // Starting every case at 64 lets the check at step 34 tell that the click raised
                // the value to at least 300.
                SimplyScreensUiPreferences.setViewDistance(64);
                SimplyScreensUiPreferences.setThemeMode(phase % 2 == 0 ? UiThemeMode.DARK : UiThemeMode.LIGHT);
                screen = offlineScreen();
                client.method_1507(screen);
                screen.smokeSelectTab(1);
                ticks = 0;
            }
            screen.uiRuntime().mouseScrolled(0, 0, 0);
            long now = System.nanoTime();
            // Throttles steps to one per 50,000,000 ns, so the step numbers below are spaced in
            // real time rather than per call.
            if (now - lastStep < 50_000_000L) return;
            lastStep = now;
            ticks++;
            UIComponent slider = keyed(screen.uiRuntime().root(), "settings.view_distance");
            // During steps 3 to 6, if the slider's vertical center lies outside the
            // settings.content viewport, scrolls at that viewport's right edge by the offset
            // divided by 24: a control center of 320 and a viewport center of 200 give a scroll
            // amount of -5.
            if (ticks >= 3 && ticks <= 6 && slider != null) {
                UIComponent scroll = keyed(screen.uiRuntime().root(), "settings.content");
                double controlCenter = slider.getY() + slider.getHeight() / 2.0;
                double viewportCenter = scroll.getY() + scroll.getHeight() / 2.0;
                if (controlCenter < scroll.getY() || controlCenter >= scroll.getY() + scroll.getHeight()) {
                    screen.uiRuntime().mouseScrolled(scroll.getX() + scroll.getWidth() - 1, viewportCenter,
                            (viewportCenter - controlCenter) / 24.0);
                }
            }
            if (ticks == 8) {
                // Fails the case unless the slider exists, has a tooltip whose text does not start
                // with "gui.", and lies fully inside the settings.content bounds; after that the
                // mouse is moved over the slider's center.
                if (slider == null || slider.tooltip() == null || slider.tooltip().getString().startsWith("gui.")
                        || slider.getY() < keyed(screen.uiRuntime().root(), "settings.content").getY()
                        || slider.getY() + slider.getHeight() > keyed(screen.uiRuntime().root(), "settings.content").getY()
                        + keyed(screen.uiRuntime().root(), "settings.content").getHeight()) {
                    throw new IllegalStateException("Personal render distance must be visible and explained for read-only viewers");
                }
                moveMouse(client, slider.getX() + slider.getWidth() / 2.0,
                        slider.getY() + slider.getHeight() / 2.0);
            }
            if (ticks == 28) {
                capture(client, "display-settings-" + phase + ".png");
            }
            if (ticks == 30) {
                // Clicks three quarters of the way across the slider, so x 100 and width 200 give
                // targetX 250; preRender runs first with the truncated point, then press and
                // release with button 0.
                double targetX = slider.getX() + slider.getWidth() * 0.75;
                double targetY = slider.getY() + slider.getHeight() / 2.0;
                screen.uiRuntime().preRender((int) targetX, (int) targetY);
                screen.uiRuntime().mouseClicked(targetX, targetY, 0);
                screen.uiRuntime().mouseReleased(targetX, targetY, 0);
            }
            if (ticks == 34) {
                String configured = System.getProperty("simplyscreens.ui.config.dir");
                // The system property simplyscreens.ui.config.dir overrides the directory;
                // otherwise the "config" folder under client.field_1697 is used.
                Path configDirectory = configured == null ? client.field_1697.toPath().resolve("config") : Path.of(configured);
                int saved = DisplayPreferencesStore.load(configDirectory);
                // The stored value must be at least 300 and must equal the in-memory preference.
                if (saved < 300 || saved != SimplyScreensUiPreferences.getViewDistance()) {
                    throw new IllegalStateException("Render distance did not persist through native input");
                }
                // Reopens a fresh screen so the value is read back by a new instance; its private
                // personalViewDistance signal, rounded, must match the saved value.
                client.method_1507(null);
                screen = offlineScreen();
                client.method_1507(screen);
                screen.smokeSelectTab(1);
                Field field = ImageLoadScreen.class.getDeclaredField("personalViewDistance");
                field.setAccessible(true);
                if (Math.round(((Signal<Double>) field.get(screen)).get()) != saved) {
                    throw new IllegalStateException("Render distance did not survive reopening");
                }
            }
            if (ticks == 38) {
                System.out.println("SIMPLYSCREENS_PERSONAL_SETTINGS_CASE_PASS " + phase);
                client.method_1507(null);
                // Clearing screen makes the next call set up the next case, and completing the
                // eighth case prints the summary.
                screen = null;
                if (++phase == 8) {
                    System.out.println("SIMPLYSCREENS_PERSONAL_SETTINGS_PASS cases=8 input=true persisted=true reopen=true readonly=true");
                    client.method_1592();
                }
            }
        } catch (Exception error) {
            // Any failure, including reflective lookups and the checks above, surfaces as one
            // IllegalStateException with the cause attached.
            throw new IllegalStateException("Personal display settings verification failed", error);
        }
    }

    /**
     * Builds a screen with empty accessAction and refreshImageList overrides, so those calls made
     * by the screen do nothing; it is given class_2338.field_10980.
     */
    private static ImageLoadScreen offlineScreen() {
        return new ImageLoadScreen(class_2338.field_10980) {
            @Override protected void accessAction(String requestId, String playlistId) { }
            @Override public void refreshImageList() { }
        };
    }

    /**
     * Depth-first pre-order search returning the first component whose key equals the given key,
     * or null when nothing in the tree matches.
     */
    private static UIComponent keyed(UIComponent root, String key) {
        if (key.equals(root.key())) return root;
        for (UIComponent child : root.children()) {
            UIComponent found = keyed(child, key);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads the handle by reflection from the object returned by client.method_22683(), trying
     * getWindow and then handle, and widens the result to long through Number; throws
     * NoSuchMethodException if neither method exists.
     */
    private static long windowHandle(class_310 client) throws ReflectiveOperationException {
        for (String methodName : new String[] {"getWindow", "handle"}) {
            try {
                return ((Number) client.method_22683().getClass().getMethod(methodName).invoke(client.method_22683())).longValue();
            } catch (NoSuchMethodException missing) {
                // Try the next accessor name.
            }
        }
        throw new NoSuchMethodException("Window handle");
    }

    /**
     * Calls the non-public onMove of client.field_1729 directly, with coordinates multiplied by
     * method_4495(): with a factor of 2, (150, 40) becomes (300, 80).
     */
    private static void moveMouse(class_310 client, double x, double y) throws ReflectiveOperationException {
        Method move = client.field_1729.getClass().getDeclaredMethod("onMove", long.class, double.class, double.class);
        move.setAccessible(true);
        move.invoke(client.field_1729, windowHandle(client),
                x * client.method_22683().method_4495(), y * client.method_22683().method_4495());
    }

    /**
     * Saves a screenshot of getMainRenderTarget through a public Screenshot.grab whose first
     * parameter is File; the five-argument form gets an extra 1 and the four-argument form does
     * not, and the callback prints the resulting message.
     */
    private static void capture(class_310 client, String name) throws ReflectiveOperationException {
        Object framebuffer = class_310.class.getMethod("getMainRenderTarget").invoke(client);
        Consumer<class_2561> callback =
                message -> System.out.println("SIMPLYSCREENS_PERSONAL_SCREENSHOT " + message.getString());
        for (Method method : Class.forName("net.minecraft.client.Screenshot").getMethods()) {
            if (!method.getName().equals("grab") || method.getParameterTypes()[0] != File.class) continue;
            if (method.getParameterCount() == 5) {
                method.invoke(null, client.field_1697, name, framebuffer, 1, callback);
                return;
            }
            if (method.getParameterCount() == 4) {
                method.invoke(null, client.field_1697, name, framebuffer, callback);
                return;
            }
        }
        throw new NoSuchMethodException("Screenshot.grab");
    }
}
