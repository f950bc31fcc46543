package com.quavazo.simplyscreens.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public record ScreenPrefetchS2CPacket(class_2338 pos, String ids) implements PacketRegistries.Packet {
    public ScreenPrefetchS2CPacket(class_2540 buf) { this(buf.method_10811(), buf.method_19772()); }
    public void encode(class_2540 buf) { buf.method_10807(pos).method_10814(ids); }
}
