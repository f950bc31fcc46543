/*
 * Client-side copy of the server's upload settings; reset restores the same defaults as the server
 * Config.
 */
package com.quavazo.simplyscreens.client;

public final class ClientServerConfig {
    public static boolean disableUpload, disableUrlDownload;
    public static long maxUploadSize = 8388608L;

    public static void reset() { disableUpload = disableUrlDownload = false; maxUploadSize = 8388608L; }
}
