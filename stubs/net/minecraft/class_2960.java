// Stand-in for Minecraft (stubs/).
package net.minecraft;

public final class class_2960 {
    private final String ns, path;
    public class_2960(String ns, String path) { this.ns = ns; this.path = path; }
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(58)) : "minecraft", id.substring(id.indexOf(58) + 1)); }
    public String method_12836() { return ns; }
    public String method_12832() { return path; }
    @Override public String toString() { return ns + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
