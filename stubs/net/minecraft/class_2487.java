// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();
    /**
     * A value stored as another type throws ClassCastException here, while Minecraft returns the
     * default or converts between number types.
     */
    private <T> T get(String key, T fallback) { Object v = values.get(key); return v == null ? fallback : (T) v; }
    public void method_10582(String key, String v) { values.put(key, v); }
    public String method_10558(String key) { return get(key, ""); }
    public void method_10569(String key, int v) { values.put(key, v); }
    public int method_10550(String key) { return get(key, 0); }
    public void method_10556(String key, boolean v) { values.put(key, v); }
    public boolean method_10577(String key) { return get(key, false); }
    public void method_10544(String key, long v) { values.put(key, v); }
    public long method_10537(String key) { return get(key, 0L); }
    public void method_25927(String key, UUID v) { values.put(key, v); }
    public UUID method_25926(String key) { return get(key, null); }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    public boolean method_10545(String key) { return values.containsKey(key); }
}
