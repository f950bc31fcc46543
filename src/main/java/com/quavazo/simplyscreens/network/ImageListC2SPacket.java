/*
 * Empty client request for the image library; the server answers with ImageListS2CPacket.
 */
package com.quavazo.simplyscreens.network;

public record ImageListC2SPacket() { }
