package com.quavazo.simplyscreens.network;

import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.ClientServerConfig;
import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;
import com.quavazo.simplyscreens.helpers.ClientImageManager;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;
import com.quavazo.simplyscreens.helpers.ScreenPacketSecurity;
import com.quavazo.simplyscreens.helpers.ServerImageManager;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.NetworkManager.Side;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/** Each packet travels as simply_screens:<its class name in lower case>; handlers run queued on the receiving side's thread. */
public final class PacketRegistries {
    public interface Packet { void encode(class_2540 buf); }
    private PacketRegistries(){}
    public static void sendToPlayer(class_3222 player, Packet packet) { NetworkManager.sendToPlayer(player, id(packet.getClass()), buf(packet)); }
    public static void sendToServer(Packet packet) { NetworkManager.sendToServer(id(packet.getClass()), buf(packet)); }

    public static void registerC2SPackets() {
        c2s(ScreenAccessC2SPacket.class, ScreenAccessC2SPacket::new, ScreenAccessService::access);
        c2s(ImageListC2SPacket.class, ImageListC2SPacket::new, (pl, p) -> {
            var images = new LinkedHashMap<UUID, String>();
            for (var m : ServerImageManager.getImageList(pl.method_37908().method_8503())) if (ScreenAccessService.library(pl, m.getId())) images.put(m.getId(), m.getName());
            sendToPlayer(pl, new ImageListS2CPacket(images));
        });
        c2s(SelectImageC2SPacket.class, SelectImageC2SPacket::new, (pl, p) -> {
            var screen = ScreenPacketSecurity.nearby(pl, p.pos());
            if (screen != null && ScreenAccessService.select(pl, screen, p.image())) ScreenAccessService.refreshLoadedContent(screen.contentKey());
        });
        c2s(ImageRequestC2SPacket.class, ImageRequestC2SPacket::new, (pl, p) -> {
            try { if (ScreenAccessService.canReadImage(pl, p.id())) sendToPlayer(pl, new ImageDataS2CPacket(p.id(), Files.readAllBytes(ServerImageManager.getImageFilePath(pl.method_37908().method_8503(), p.id())))); }
            catch (java.io.IOException ignored) { }
        });
    }

    public static void registerS2CPackets() {
        s2c(ServerConfigSyncS2CPacket.class, ServerConfigSyncS2CPacket::new, p -> { ClientServerConfig.disableUpload = p.disableUpload(); ClientServerConfig.disableUrlDownload = p.disableUrlDownload(); ClientServerConfig.maxUploadSize = p.maxUploadSize(); });
        s2c(ScreenAccessS2CPacket.class, ScreenAccessS2CPacket::new, p -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.accessReply(p.pos(), p.json()); });
        s2c(ImageListS2CPacket.class, ImageListS2CPacket::new, p -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.imagesReceived(p.idToName()); });
        s2c(ScreenPrefetchS2CPacket.class, ScreenPrefetchS2CPacket::new, p -> { for (String id : p.ids().split(",")) ClientImageManager.request(UUID.fromString(id)); });
        s2c(ImageDataS2CPacket.class, ImageDataS2CPacket::new, p -> ClientImageManager.receive(p.id(), p.data()));
        s2c(UpdateScreenS2CPacket.class, UpdateScreenS2CPacket::new, p -> {
            if (class_310.method_1551().field_1687 != null && class_310.method_1551().field_1687.method_8321(p.anchorPos()) instanceof ScreenBlockEntity s) s.applyUpdate(p.image(), p.maintainAspectRatio(), p.screenId(), p.width(), p.height());
        });
    }

    static class_2540 writeUuid(class_2540 buf, UUID id) { buf.writeBoolean(id != null); return id == null ? buf : buf.method_10797(id); }
    static UUID readUuid(class_2540 buf) { return buf.readBoolean() ? buf.method_10790() : null; }
    private static class_2960 id(Class<?> type) { return new class_2960("simply_screens", type.getSimpleName().toLowerCase(Locale.ROOT)); }
    private static class_2540 buf(Packet packet) { var buf = new class_2540(); packet.encode(buf); return buf; }
    private static <T> void c2s(Class<T> type, Function<class_2540, T> decode, BiConsumer<class_3222, T> handler) {
        NetworkManager.registerReceiver(Side.C2S, id(type), (buf, ctx) -> { T p = decode.apply(buf); ctx.queue(() -> handler.accept((class_3222) ctx.getPlayer(), p)); });
    }
    private static <T> void s2c(Class<T> type, Function<class_2540, T> decode, Consumer<T> handler) {
        NetworkManager.registerReceiver(Side.S2C, id(type), (buf, ctx) -> { T p = decode.apply(buf); ctx.queue(() -> handler.accept(p)); });
    }
}
