// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.io.*;

public class class_2540 {
    private interface Io<T> { T run() throws IOException; }
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;
    public class_2540() { in = null; }
    public class_2540(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }
    public byte[] bytes() { return bytes.toByteArray(); }
    private static <T> T io(Io<T> io) { try { return io.run(); } catch (IOException e) { throw new UncheckedIOException(e); } }
    private class_2540 write(Io<?> io) { io(io); return this; }
    public class_2540 writeInt(int v) { return write(() -> { out.writeInt(v); return null; }); }
    public int readInt() { return io(in::readInt); }
    public class_2540 method_10814(String v) { return method_10813(v.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }
    public String method_19772() { return new String(method_10795(), java.nio.charset.StandardCharsets.UTF_8); }
    public class_2540 method_10813(byte[] v) { return write(() -> { out.writeInt(v.length); out.write(v); return null; }); }
    public byte[] method_10795() { return io(() -> in.readNBytes(in.readInt())); }
}
