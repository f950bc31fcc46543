/*
 * Static, mutable switches for uploads and URL downloads, plus an upload size cap.
 */
package com.quavazo.simplyscreens;

public final class Config {
    public static boolean DISABLE_UPLOAD, DISABLE_URL_DOWNLOAD;
    public static long MAX_UPLOAD_SIZE = 8388608L;
}
