package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2540;

public record ImageRequestC2SPacket(UUID id) implements PacketRegistries.Packet {
    public ImageRequestC2SPacket(class_2540 buf) { this(buf.method_10790()); }
    public void encode(class_2540 buf) { buf.method_10797(id); }
}
