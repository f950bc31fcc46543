package com.quavazo.simplyscreens.network;

import net.minecraft.class_2540;

public record ImageListC2SPacket() implements PacketRegistries.Packet {
    public ImageListC2SPacket(class_2540 buf) { this(); }
    public void encode(class_2540 buf) { }
}
