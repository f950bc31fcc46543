package com.quavazo.simplyscreens.network;

import net.minecraft.class_2540;

public record ServerConfigSyncS2CPacket(boolean disableUpload, boolean disableUrlDownload, long maxUploadSize) implements PacketRegistries.Packet {
    public ServerConfigSyncS2CPacket(class_2540 buf) { this(buf.readBoolean(), buf.readBoolean(), buf.readLong()); }
    public void encode(class_2540 buf) { buf.writeBoolean(disableUpload).writeBoolean(disableUrlDownload).writeLong(maxUploadSize); }
}
