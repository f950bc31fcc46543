/*
 * Connects every mod packet to Architectury's NetworkManager. on picks the direction from whether
 * the simple class name contains C2S, decodes the buffer on arrival and queues the handler on the
 * game thread. sendToPlayer and sendToServer derive the same id from the packet's runtime class.
 * Server handlers answer after ScreenAccessService checks; client handlers hand data to the open
 * ImageLoadScreen, ClientImageManager or the ScreenBlockEntity at a position.
 */
package com.quavazo.simplyscreens.network;

import com.google.gson.Gson;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.ClientServerConfig;
import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;
import com.quavazo.simplyscreens.helpers.*;

import dev.architectury.networking.NetworkManager;

import java.nio.file.Files;
import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.*;

// Id simply_screens:<lower-case class name>; body: its JSON (an image: id, then raw bytes).
public final class PacketRegistries {
    private static final Gson GSON = new Gson();
    /**
     * LinkedHashMap keeps the server's listing order, and Gson rebuilds that map type on the
     * client.
     */
    public record ImageListS2CPacket(LinkedHashMap<UUID, String> idToName) {}
    /**
     * Image data skips JSON in encode and decode, so the bytes travel raw rather than as a number
     * array.
     */
    public record ImageDataS2CPacket(UUID id, byte[] data) {}
    public static void sendToPlayer(class_3222 player, Object packet) { NetworkManager.sendToPlayer(player, id(packet.getClass()), encode(packet)); }
    public static void sendToServer(Object packet) { NetworkManager.sendToServer(id(packet.getClass()), encode(packet)); }

    public static void registerC2SPackets() {
        on(ScreenAccessC2SPacket.class, ScreenAccessService::access);
        on(ImageListC2SPacket.class, (pl, p) -> {
            var images = new LinkedHashMap<UUID, String>();
            // Lists only images the player may see in the library, named through getName, in
            // directory order.
            for (var m : ServerImageManager.getImageList(pl.method_37908().method_8503())) if (ScreenAccessService.library(pl, m.getId())) images.put(m.getId(), m.getName());
            sendToPlayer(pl, new ImageListS2CPacket(images));
        });
        on(SelectImageC2SPacket.class, (pl, p) -> {
            var screen = ScreenPacketSecurity.nearby(pl, p.pos());
            if (screen != null && ScreenAccessService.select(pl, screen, p.image())) ScreenAccessService.refreshLoadedContent(screen.contentKey());
        });
        on(ImageRequestC2SPacket.class, (pl, p) -> {
            // A denied request gets no reply and a read failure is dropped, so the client keeps
            // its null placeholder for that id.
            try { if (ScreenAccessService.canReadImage(pl, p.id())) sendToPlayer(pl, new ImageDataS2CPacket(p.id(), Files.readAllBytes(ServerImageManager.getImageFilePath(pl.method_37908().method_8503(), p.id())))); }
            catch (java.io.IOException ignored) { }
        });
    }

    public static void registerS2CPackets() {
        on(ServerConfigSyncS2CPacket.class, (pl, p) -> { ClientServerConfig.disableUpload = p.disableUpload(); ClientServerConfig.disableUrlDownload = p.disableUrlDownload(); ClientServerConfig.maxUploadSize = p.maxUploadSize(); });
        // The reply is dropped unless the client's current screen is an ImageLoadScreen.
        on(ScreenAccessS2CPacket.class, (pl, p) -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.accessReply(p.pos(), p.json()); });
        on(ImageListS2CPacket.class, (pl, p) -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.imagesReceived(p.idToName()); });
        on(ScreenPrefetchS2CPacket.class, (pl, p) -> { for (var id : p.ids().split(",")) ClientImageManager.request(UUID.fromString(id)); });
        on(ImageDataS2CPacket.class, (pl, p) -> ClientImageManager.receive(p.id(), p.data()));
        on(UpdateScreenS2CPacket.class, (pl, p) -> {
            var w = class_310.method_1551().field_1687;
            if (w != null && w.method_8321(p.anchorPos()) instanceof ScreenBlockEntity s) s.applyUpdate(p.image(), p.screenId(), p.width(), p.height());
        });
    }

    static class_2540 encode(Object packet) {
        // Image data is written as the UUID string followed by the byte array. Every other packet
        // is a single Gson JSON string; ImageRequestC2SPacket, for example, becomes an object
        // holding its id as a string.
        return packet instanceof ImageDataS2CPacket d ? new class_2540().method_10814(d.id().toString()).method_10813(d.data()) : new class_2540().method_10814(GSON.toJson(packet));
    }
    static <T> T decode(Class<T> type, class_2540 buf) {
        var s = buf.method_19772();
        return type == ImageDataS2CPacket.class ? type.cast(new ImageDataS2CPacket(UUID.fromString(s), buf.method_10795())) : GSON.fromJson(s, type);
    }
    /**
     * For example, ImageDataS2CPacket becomes simply_screens:imagedatas2cpacket. Locale.ROOT keeps
     * this lowercasing the same under any default locale.
     */
    private static class_2960 id(Class<?> type) { return new class_2960("simply_screens", type.getSimpleName().toLowerCase(Locale.ROOT)); }
    private static <T> void on(Class<T> type, BiConsumer<class_3222, T> handler) {
        // A name without C2S is treated as S2C. A sender that is not a class_3222 reaches the
        // handler as null.
        NetworkManager.registerReceiver(type.getSimpleName().contains("C2S") ? NetworkManager.Side.C2S : NetworkManager.Side.S2C, id(type), (buf, ctx) -> { T p = decode(type, buf); ctx.queue(() -> handler.accept(ctx.getPlayer() instanceof class_3222 pl ? pl : null, p)); });
    }
}
