package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public record UpdateScreenS2CPacket(class_2338 pos, class_2338 anchorPos, UUID image, boolean maintainAspectRatio, String screenId, int width, int height) implements PacketRegistries.Packet {
    public UpdateScreenS2CPacket(class_2540 buf) { this(buf.method_10811(), buf.method_10811(), PacketRegistries.readUuid(buf), buf.readBoolean(), buf.method_19772(), buf.readInt(), buf.readInt()); }
    public void encode(class_2540 buf) { PacketRegistries.writeUuid(buf.method_10807(pos).method_10807(anchorPos), image).writeBoolean(maintainAspectRatio).method_10814(screenId).writeInt(width).writeInt(height); }
}
