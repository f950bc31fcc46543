package com.quavazo.simplyscreens.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public record ScreenAccessS2CPacket(class_2338 pos, String json) implements PacketRegistries.Packet {
    public ScreenAccessS2CPacket(class_2540 buf) { this(buf.method_10811(), buf.method_19772()); }
    public void encode(class_2540 buf) { buf.method_10807(pos).method_10814(json); }
}
