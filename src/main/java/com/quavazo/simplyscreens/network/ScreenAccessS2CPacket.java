/*
 * Server reply to an access request; the JSON reaches the open ImageLoadScreen.
 */
package com.quavazo.simplyscreens.network;

import net.minecraft.class_2338;

public record ScreenAccessS2CPacket(class_2338 pos, String json) { }
