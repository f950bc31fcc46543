// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_7914 entries;
    private class_1761(class_7913 b) { icon = b.icon; entries = b.entries; }
    /**
     * Row and column are ignored here, unlike the game.
     */
    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }
    public class_1799 method_7747() { return icon.get(); }
    public List<class_1799> entries() { List<class_1799> out = new ArrayList<>(); entries.accept(null, item -> out.add(new class_1799(item))); return out; }

    public enum class_7915 { field_41049 }
    public interface class_7704 { void method_45421(class_1935 item); }
    public interface class_7914 { void accept(Object displayContext, class_7704 entries); }
    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_7914 entries;
        /**
         * The display name is discarded, unlike the game's builder.
         */
        public class_7913 method_47321(class_2561 name) { return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }
}
