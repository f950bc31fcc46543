package com.quavazo.simplyscreens.network;

import java.util.UUID;

public record ImageDataS2CPacket(UUID id, byte[] data) { }
