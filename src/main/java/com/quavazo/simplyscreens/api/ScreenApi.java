package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.helpers.ServerImageManager;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public final class ScreenApi {
    private static final ScreenControlService CONTROL = new ScreenControlService();
    private ScreenApi(){}
    public static ScreenControlService control() { return CONTROL; }

    /** The image is stored and the actor is an operator, its owner, or it has no owner. */
    public static boolean canUseImage(MinecraftServer server, ScreenNetworkService.Actor actor, UUID image) {
        var m = ServerImageManager.getImageMetadata(server, image);
        return m != null && (actor.operator() || m.getOwnerUUID() == null || actor.id() != null && m.getOwnerUUID().equals(actor.id().toString()));
    }
}
