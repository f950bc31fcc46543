// Stand-in for Minecraft (stubs/).
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;

public class class_2561 {
    private static Map<String, String> lang;
    private final String text, key;
    private final Object[] args;
    private class_2561(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    public static class_2561 method_43470(String text) { return new class_2561(text, null, null); }
    public static class_2561 method_43471(String key, Object... args) { return new class_2561(null, key, args); }
    public static class_2561 method_43473() { return method_43470(""); }
    public String getString() {
        if (key == null) return text;
        String value = translations().getOrDefault(key, key);
        // This uses full String.format, while Minecraft only fills %s and %n$s, so other
        // specifiers behave differently.
        return args.length == 0 ? value : String.format(Locale.ROOT, value, args);
    }
    @Override public String toString() { return getString(); }
    private static Map<String, String> translations() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        try {
            ClassLoader loader = class_2561.class.getClassLoader();
            for (var mods = loader.getResources("fabric.mod.json"); mods.hasMoreElements(); ) {
                String id = JsonParser.parseReader(new InputStreamReader(mods.nextElement().openStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
                var file = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (file != null) JsonParser.parseReader(new InputStreamReader(file, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return lang;
    }
}
