/*
 * Asks the server for one image's bytes; the answer is ImageDataS2CPacket.
 */
package com.quavazo.simplyscreens.network;

import java.util.UUID;

public record ImageRequestC2SPacket(UUID id) { }
