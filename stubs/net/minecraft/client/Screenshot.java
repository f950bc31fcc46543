// Stand-in for the screenshot writer (stubs/).
package net.minecraft.client;

import java.io.File;
import java.util.function.Consumer;
import net.minecraft.*;

public final class Screenshot {
    public static void grab(File gameDir, String name, class_276 fb, Consumer<class_2561> cb) {
        var file = new File(gameDir, "screenshots/" + name);
        file.getParentFile().mkdirs();
        // Writes synchronously and sends plain literal text, where Minecraft saves on a worker and
        // sends translatable text with a file link.
        try { javax.imageio.ImageIO.write(fb.image, "png", file); cb.accept(class_2561.method_43470("Saved screenshot as " + name)); }
        catch (java.io.IOException e) { cb.accept(class_2561.method_43470("Couldn't save screenshot: " + e)); }
    }
}
