package com.quavazo.simplyscreens.network;

import java.util.LinkedHashMap;
import java.util.UUID;

public record ImageListS2CPacket(LinkedHashMap<UUID, String> idToName) { }
