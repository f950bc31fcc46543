package com.quavazo.simplyscreens.network;

import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.client.ClientServerConfig;
import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;
import com.quavazo.simplyscreens.helpers.ClientImageManager;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;
import com.quavazo.simplyscreens.helpers.ScreenPacketSecurity;
import com.quavazo.simplyscreens.helpers.ServerImageManager;

import dev.architectury.networking.NetworkManager;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

// Sent as simply_screens:<class name in lower case>, fields in declaration (= constructor) order.
public final class PacketRegistries {
    public static void sendToPlayer(class_3222 player, Object packet) { NetworkManager.sendToPlayer(player, id(packet.getClass()), encode(packet)); }
    public static void sendToServer(Object packet) { NetworkManager.sendToServer(id(packet.getClass()), encode(packet)); }

    public static void registerC2SPackets() {
        on(ScreenAccessC2SPacket.class, ScreenAccessService::access);
        on(ImageListC2SPacket.class, (pl, p) -> {
            var images = new LinkedHashMap<UUID, String>();
            for (var m : ServerImageManager.getImageList(pl.method_37908().method_8503())) if (ScreenAccessService.library(pl, m.getId())) images.put(m.getId(), m.getName());
            sendToPlayer(pl, new ImageListS2CPacket(images));
        });
        on(SelectImageC2SPacket.class, (pl, p) -> {
            var screen = ScreenPacketSecurity.nearby(pl, p.pos());
            if (screen != null && ScreenAccessService.select(pl, screen, p.image())) ScreenAccessService.refreshLoadedContent(screen.contentKey());
        });
        on(ImageRequestC2SPacket.class, (pl, p) -> {
            try { if (ScreenAccessService.canReadImage(pl, p.id())) sendToPlayer(pl, new ImageDataS2CPacket(p.id(), Files.readAllBytes(ServerImageManager.getImageFilePath(pl.method_37908().method_8503(), p.id())))); }
            catch (java.io.IOException ignored) { }
        });
    }

    public static void registerS2CPackets() {
        on(ServerConfigSyncS2CPacket.class, (pl, p) -> { ClientServerConfig.disableUpload = p.disableUpload(); ClientServerConfig.disableUrlDownload = p.disableUrlDownload(); ClientServerConfig.maxUploadSize = p.maxUploadSize(); });
        on(ScreenAccessS2CPacket.class, (pl, p) -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.accessReply(p.pos(), p.json()); });
        on(ImageListS2CPacket.class, (pl, p) -> { if (class_310.method_1551().field_1755 instanceof ImageLoadScreen s) s.imagesReceived(p.idToName()); });
        on(ScreenPrefetchS2CPacket.class, (pl, p) -> { for (var id : p.ids().split(",")) ClientImageManager.request(UUID.fromString(id)); });
        on(ImageDataS2CPacket.class, (pl, p) -> ClientImageManager.receive(p.id(), p.data()));
        on(UpdateScreenS2CPacket.class, (pl, p) -> {
            var w = class_310.method_1551().field_1687;
            if (w != null && w.method_8321(p.anchorPos()) instanceof ScreenBlockEntity s) s.applyUpdate(p.image(), p.maintainAspectRatio(), p.screenId(), p.width(), p.height());
        });
    }

    static class_2540 encode(Object packet) {
        var buf = new class_2540();
        try { for (var f : packet.getClass().getDeclaredFields()) { f.setAccessible(true); write(buf, f.get(packet)); } }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return buf;
    }
    static <T> T decode(Class<T> type, class_2540 buf) {
        var c = type.getConstructors()[0]; var types = c.getParameterTypes(); var args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = read(buf, types[i]);
        try { return type.cast(c.newInstance(args)); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
    // Byte arrays and the image list travel as such, any other value as its text.
    private static void write(class_2540 buf, Object o) {
        if (o instanceof byte[] b) buf.method_10813(b);
        else if (o instanceof LinkedHashMap<?, ?> m) { buf.writeInt(m.size()); m.forEach((k, v) -> buf.method_10814(k.toString()).method_10814(v.toString())); }
        else buf.method_10814(o instanceof class_2338 p ? Long.toString(p.method_10063()) : String.valueOf(o));
    }
    private static Object read(class_2540 buf, Class<?> type) {
        if (type == byte[].class) return buf.method_10795();
        if (type == LinkedHashMap.class) { var map = new LinkedHashMap<UUID, String>(); for (int i = buf.readInt(); i > 0; i--) map.put(UUID.fromString(buf.method_19772()), buf.method_19772()); return map; }
        var s = buf.method_19772();
        return type == UUID.class ? (s.equals("null") ? null : UUID.fromString(s)) : type == class_2338.class ? class_2338.method_10092(Long.parseLong(s))
            : type == boolean.class ? Boolean.valueOf(s) : type == int.class ? Integer.valueOf(s) : type == long.class ? Long.valueOf(s) : s;
    }
    private static class_2960 id(Class<?> type) { return new class_2960("simply_screens", type.getSimpleName().toLowerCase(Locale.ROOT)); }
    private static <T> void on(Class<T> type, BiConsumer<class_3222, T> handler) {
        var side = type.getSimpleName().contains("C2S") ? NetworkManager.Side.C2S : NetworkManager.Side.S2C;
        NetworkManager.registerReceiver(side, id(type), (buf, ctx) -> { T p = decode(type, buf); ctx.queue(() -> handler.accept(ctx.getPlayer() instanceof class_3222 pl ? pl : null, p)); });
    }
}
