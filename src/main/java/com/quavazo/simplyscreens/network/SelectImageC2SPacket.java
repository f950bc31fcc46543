/*
 * Client picks an image for a screen; the server checks nearness and access.
 */
package com.quavazo.simplyscreens.network;

import java.util.UUID;

import net.minecraft.class_2338;

public record SelectImageC2SPacket(class_2338 pos, UUID image) { }
