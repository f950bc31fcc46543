/*
 * Loads the server's upload settings from config/simply_screens.json into the static Config
 * fields. The path is relative to the working directory. When no regular file exists there, the
 * current Config values are written out first, so the defaults seed the file and are then read
 * back the same way.
 */
package com.quavazo.simplyscreens.fabric.config;

import com.google.gson.Gson;
import com.quavazo.simplyscreens.Config;

import java.io.*;
import java.nio.file.*;

public final class FabricConfig {
    private record Values(boolean disableUpload, boolean disableUrlDownload, long maxUploadSize) {}

    public static void init() {
        var file = Path.of("config", "simply_screens.json");
        try {
            // Any I/O failure is rethrown as UncheckedIOException, so init stops instead of
            // running on defaults.
            Files.createDirectories(file.getParent());
            if (!Files.isRegularFile(file)) Files.writeString(file, new Gson().toJson(new Values(Config.DISABLE_UPLOAD, Config.DISABLE_URL_DOWNLOAD, Config.MAX_UPLOAD_SIZE)));
            var v = new Gson().fromJson(Files.readString(file), Values.class);
            Config.DISABLE_UPLOAD = v.disableUpload(); Config.DISABLE_URL_DOWNLOAD = v.disableUrlDownload(); Config.MAX_UPLOAD_SIZE = v.maxUploadSize();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
