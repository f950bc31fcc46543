package com.quavazo.simplyscreens.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public class ScreenAccessC2SPacket implements PacketRegistries.Packet {
    public final class_2338 pos; public final String action, key, value, requestId; public final long revision;
    public ScreenAccessC2SPacket(class_2338 pos, String action, String key, long revision, String value, String requestId) { this.pos = pos; this.action = action; this.key = key; this.revision = revision; this.value = value; this.requestId = requestId; }
    public ScreenAccessC2SPacket(class_2540 buf) { this(buf.method_10811(), buf.method_19772(), buf.method_19772(), buf.readLong(), buf.method_19772(), buf.method_19772()); }
    public void encode(class_2540 buf) { buf.method_10807(pos).method_10814(action).method_10814(key).writeLong(revision).method_10814(value).method_10814(requestId); }
}
