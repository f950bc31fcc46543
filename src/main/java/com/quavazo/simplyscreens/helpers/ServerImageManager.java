/*
 * Finds uploaded images stored as <uuid>.png, each with an optional <uuid>.json of metadata, in
 * simply_screens/images under the server path for class_5218.field_24188. getImageMetadata gives
 * null when the PNG is absent and otherwise parses the JSON. getImageList applies it to each PNG
 * whose name is a lowercase UUID.
 */
package com.quavazo.simplyscreens.helpers;

import com.google.gson.Gson;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public final class ServerImageManager {
    private static Path dir(MinecraftServer server) { return server.method_27050(class_5218.field_24188).resolve("simply_screens/images"); }
    public static Path getImageFilePath(MinecraftServer server, UUID id) { return dir(server).resolve(id + ".png"); }

    public static ImageMetadata getImageMetadata(MinecraftServer server, UUID id) {
        Path png = getImageFilePath(server, id), json = png.resolveSibling(id + ".json");
        if (!Files.isRegularFile(png)) return null;
        try {
            // Gson returns null for the empty string used when no JSON exists, so a fresh
            // ImageMetadata stands in.
            var m = Objects.requireNonNullElseGet(new Gson().fromJson(Files.isRegularFile(json) ? Files.readString(json) : "", ImageMetadata.class), ImageMetadata::new);
            // The id always comes from the file name, overriding any id field in the JSON.
            m.id = id;
            return m;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static List<ImageMetadata> getImageList(MinecraftServer server) {
        // Files.list throws when the images folder does not exist, which surfaces as
        // UncheckedIOException.
        try (Stream<Path> files = Files.list(dir(server))) {
            // UUID.toString is lowercase, so names with uppercase hex are skipped; the order
            // follows the directory listing.
            return files.map(f -> f.getFileName().toString()).filter(n -> n.matches("[0-9a-f-]{36}\\.png")).map(n -> getImageMetadata(server, UUID.fromString(n.substring(0, 36)))).toList();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
