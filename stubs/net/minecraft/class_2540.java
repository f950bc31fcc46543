// Stand-in for Minecraft (stubs/).
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final ByteBuffer in;
    public class_2540() { in = null; }
    public class_2540(byte[] data) { in = ByteBuffer.wrap(data); }
    public byte[] bytes() { return bytes.toByteArray(); }
    public class_2540 method_10814(String v) { return method_10813(v.getBytes(UTF_8)); }
    public String method_19772() { return new String(method_10795(), UTF_8); }
    /**
     * The length is a 4-byte int here, not Minecraft's VarInt, so the bytes differ from real
     * packets.
     */
    public class_2540 method_10813(byte[] v) { bytes.writeBytes(ByteBuffer.allocate(4).putInt(v.length).array()); bytes.writeBytes(v); return this; }
    public byte[] method_10795() { var v = new byte[in.getInt()]; in.get(v); return v; }
}
