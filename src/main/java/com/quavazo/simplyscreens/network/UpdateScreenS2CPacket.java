/*
 * New image, screen id and size for the client's ScreenBlockEntity found at anchorPos.
 */
package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2338;

public record UpdateScreenS2CPacket(class_2338 pos, class_2338 anchorPos, UUID image, boolean maintainAspectRatio, String screenId, int width, int height) { }
