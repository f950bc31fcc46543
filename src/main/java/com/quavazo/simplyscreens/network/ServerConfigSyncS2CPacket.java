/*
 * Server upload settings, copied into ClientServerConfig fields on arrival.
 */
package com.quavazo.simplyscreens.network;

public record ServerConfigSyncS2CPacket(boolean disableUpload, boolean disableUrlDownload, long maxUploadSize) { }
