/*
 * Client request naming an action on a screen access key at a block position, with a revision, a
 * value and a requestId. It is sent as Gson JSON and handled by ScreenAccessService.access.
 */
package com.quavazo.simplyscreens.network;

import net.minecraft.class_2338;

public class ScreenAccessC2SPacket {
    public final class_2338 pos; public final String action, key; public final long revision; public final String value, requestId;
    public ScreenAccessC2SPacket(class_2338 pos, String action, String key, long revision, String value, String requestId) { this.pos = pos; this.action = action; this.key = key; this.revision = revision; this.value = value; this.requestId = requestId; }
}
