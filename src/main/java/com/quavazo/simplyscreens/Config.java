package com.quavazo.simplyscreens;

/** Server limits, filled by FabricConfig.init() and sent to each joining player. */
public final class Config {
    public static boolean DISABLE_UPLOAD, DISABLE_URL_DOWNLOAD;
    public static long MAX_UPLOAD_SIZE = 8388608L;
    private Config(){}
}
