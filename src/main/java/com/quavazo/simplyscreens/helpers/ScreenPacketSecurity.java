/*
 * Resolves a screen from a packet's position after checking the player and the range, and adds
 * permission checks on top of that lookup. ScreenAccessService.access calls nearby before it acts
 * on any packet.
 */
package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Revalidates the current level/range and canonicalizes any wall block position from a packet. */
public final class ScreenPacketSecurity {
    private ScreenPacketSecurity(){}
    public static boolean canModify(class_3222 player, class_2338 pos) { return can(player,pos,ScreenNetworkService.Permission.CONTROL); }
    public static boolean canManage(class_3222 player, class_2338 pos) { return can(player,pos,ScreenNetworkService.Permission.MANAGE); }
    public static ScreenBlockEntity nearby(class_3222 player, class_2338 pos) {
        if (player == null || pos == null) return null;
        class_3218 level = player.method_51469();
        // Returns null unless the player is the current player-list entry for its UUID,
        // method_22340 accepts the position, method_36971 passes, and the method_5649 value to the
        // block centre is at most 64.
        if (level.method_8503().method_3760().method_14602(player.method_5667()) != player
            || !level.method_22340(pos) || !player.method_36971(level, pos) || player.method_5649(pos.method_10263()+.5,pos.method_10264()+.5,pos.method_10260()+.5) > 64) return null;
        // Any block entity that is not a screen yields null, and a screen yields its anchor rather
        // than the block at the position.
        return level.method_8321(pos) instanceof ScreenBlockEntity screen ? screen.getAnchorEntity() : null;
    }
    private static boolean can(class_3222 player, class_2338 pos, ScreenNetworkService.Permission permission) {
        var screen = nearby(player, pos); return screen != null && ScreenAccessService.allowed(player, screen, permission);
    }
}
