package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2540;

public record ImageDataS2CPacket(UUID id, byte[] data) implements PacketRegistries.Packet {
    public ImageDataS2CPacket(class_2540 buf) { this(buf.method_10790(), buf.method_10795()); }
    public void encode(class_2540 buf) { buf.method_10797(id).method_10813(data); }
}
