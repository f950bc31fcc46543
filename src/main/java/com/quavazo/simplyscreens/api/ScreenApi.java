/*
 * Entry points for outside callers: a new control service on each call and an image-use check.
 */
package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.helpers.ServerImageManager;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public final class ScreenApi {
    public static ScreenControlService control() { return new ScreenControlService(); }

    public static boolean canUseImage(MinecraftServer server, ScreenNetworkService.Actor actor, UUID image) {
        var m = ServerImageManager.getImageMetadata(server, image);
        // Missing metadata always refuses. Otherwise operators, unowned images, or an owner string
        // equal to the actor id's text may use the image.
        return m != null && (actor.operator() || m.getOwnerUUID() == null || m.getOwnerUUID().equals(String.valueOf(actor.id())));
    }
}
