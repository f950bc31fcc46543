package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public record SelectImageC2SPacket(class_2338 pos, UUID image) implements PacketRegistries.Packet {
    public SelectImageC2SPacket(class_2540 buf) { this(buf.method_10811(), PacketRegistries.readUuid(buf)); }
    public void encode(class_2540 buf) { PacketRegistries.writeUuid(buf.method_10807(pos), image); }
}
