package com.quavazo.simplyscreens.network;

import java.util.LinkedHashMap;
import java.util.UUID;

import net.minecraft.class_2540;

public record ImageListS2CPacket(LinkedHashMap<UUID, String> idToName) implements PacketRegistries.Packet {
    public ImageListS2CPacket(class_2540 buf) { this(new LinkedHashMap<>()); for (int i = buf.readInt(); i > 0; i--) idToName.put(buf.method_10790(), buf.method_19772()); }
    public void encode(class_2540 buf) { buf.writeInt(idToName.size()); idToName.forEach((id, name) -> buf.method_10797(id).method_10814(name)); }
}
