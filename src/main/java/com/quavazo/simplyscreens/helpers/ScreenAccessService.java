/*
 * Server-side bookkeeping and permission checks for screens. An identity-keyed index maps each
 * live screen to the image it resolves to and back; refreshMedia and untrack keep it current, and
 * canReadImage, refreshLoadedContent and prefetch read it. Mutating calls first check a permission
 * through the network registry, and network changes use the state's revision as a compare-and-set
 * token. access handles the access packet: it validates the packet, applies at most one action,
 * and always replies with a snapshot trimmed to what the player may see.
 */
package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.ScreenAccessSnapshot;
import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenPlayerInput;
import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.ScreenRegistryHelper;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.network.PacketRegistries;
import com.quavazo.simplyscreens.network.ScreenAccessC2SPacket;
import com.quavazo.simplyscreens.network.ScreenAccessS2CPacket;
import com.quavazo.simplyscreens.network.ScreenPrefetchS2CPacket;
import com.quavazo.simplyscreens.network.UpdateScreenS2CPacket;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Manages access snapshots, local-versus-network image resolution, and player-facing network views. */
public final class ScreenAccessService {
    /**
     * Maps an image id to every indexed screen resolving to it, using identity sets. An entry is
     * removed once its set empties, so each key has at least one screen.
     */
    private static final Map<UUID, Set<ScreenBlockEntity>> MEDIA = new HashMap<>();
    /**
     * Reverse of MEDIA, mapping each tracked screen to the image it was last indexed under, which
     * may be null. Identity keys keep two screens apart even if equals would match them.
     */
    private static final Map<ScreenBlockEntity, UUID> INDEXED = new IdentityHashMap<>();
    private ScreenAccessService(){}

    public static ScreenNetworkService.Actor actor(class_3222 player) { return new ScreenNetworkService.Actor(player.method_5667(), player.method_5687(2)); }
    /**
     * Returns the registry's State for the screen's access key through ensure, passing the
     * screen's own image id. refreshMedia and canMerge call it partly for that ensure step.
     */
    public static ScreenNetworkService.State state(ScreenBlockEntity screen) { return ScreenRegistry.networks().ensure(screen.accessKey(), screen.getImageId(), null); }
    public static boolean allowed(class_3222 player, ScreenBlockEntity screen, ScreenNetworkService.Permission permission) { return ScreenRegistry.networks().allowed(screen.accessKey(), actor(player), permission); }

    public static boolean select(class_3222 player, ScreenBlockEntity screen, UUID image) {
        // CONTROL is required. A null image clears the screen and skips the library check; any
        // other image must be one the player may use.
        if (!allowed(player, screen, ScreenNetworkService.Permission.CONTROL) || (image != null && !library(player, image))) return false;
        // A screen showing a local image bypasses the network: its playlist is stopped and the
        // image is set directly, with no revision check.
        if (screen.isLocalImageOverride()) { ScreenPlaylistRuntime.stop(screen.contentKey()); screen.setImageId(image); return true; }
        var current = state(screen);
        // Compare-and-set on the revision read above. A concurrent change makes select fail, and
        // the image and playlist stay unchanged.
        if (!ScreenRegistry.networks().select(screen.accessKey(), actor(player), image, current.revision())) return false;
        ScreenPlaylistRuntime.stop(screen.contentKey());
        screen.setImageId(image);
        return true;
    }

    public static boolean library(class_3222 player, UUID image) {
        var metadata = ServerImageManager.getImageMetadata(player.method_37908().method_8503(), image);
        // An image is usable only if its metadata exists and the player is an operator, the image
        // has no owner, or the owner string equals the player's UUID as a string.
        return metadata != null && (actor(player).operator() || metadata.getOwnerUUID() == null || metadata.getOwnerUUID().equals(player.method_5667().toString()));
    }

    public static boolean relink(class_3222 player, ScreenBlockEntity anchor, String id) {
        if (!allowed(player, anchor, ScreenNetworkService.Permission.MANAGE)) return false;
        if (id.equals(anchor.getScreenId())) return true;
        if (id.isEmpty()) {
            // The resolved image is read before detaching, so the now unlinked screen keeps
            // showing what it showed while linked.
            var image = anchor.getResolvedImageId();
            ScreenRegistry.detachDisplay(anchor.getDisplayId(), anchor.accessKey(), image);
            anchor.setScreenId("");
            anchor.setImageId(image);
            return true;
        }
        var key = ScreenNetworkService.network(id);
        var target = ScreenRegistry.networks().snapshot(key);
        // With no network under this id yet, the player creates it as owner, seeded with the
        // anchor's image, which must pass library unless it is null. An existing network needs
        // MANAGE too, so linking needs manage rights on both sides.
        if (target == null) {
            var image = anchor.getImageId();
            if (image != null && !library(player, image)) return false;
            if (!ScreenRegistry.networks().createOwned(key, player.method_5667(), image)) return false;
        } else if (!ScreenRegistry.networks().allowed(key, actor(player), ScreenNetworkService.Permission.MANAGE)) return false;
        anchor.setScreenId(id);
        // Unless it shows a local image, the anchor adopts the target network's image from a fresh
        // snapshot taken after any creation above.
        if (!anchor.isLocalImageOverride()) anchor.setImageId(ScreenRegistry.networks().snapshot(key).image());
        return true;
    }

    public static void refreshMedia(ScreenBlockEntity screen) {
        // Returns early when there is no level, when the level's field_9236 is set, or when
        // method_11015 is true, so such screens are never indexed.
        if (screen.method_10997() == null || screen.method_10997().field_9236 || screen.method_11015()) return;
        // The result is discarded; the call ensures the network state exists before the resolved
        // image is read.
        state(screen);
        var next = screen.getResolvedImageId();
        // containsKey is needed because get returns null both for an untracked screen and for one
        // indexed with no image. Without it, a new screen with no image would never enter INDEXED.
        if (INDEXED.containsKey(screen) && Objects.equals(INDEXED.get(screen), next)) return;
        untrack(screen);
        INDEXED.put(screen, next);
        // Example: a screen moving from image A to B is removed from MEDIA[A], which is dropped if
        // it empties, and added to MEDIA[B]. A null image is recorded only in INDEXED.
        if (next != null) MEDIA.computeIfAbsent(next, ignored -> Collections.newSetFromMap(new IdentityHashMap<>())).add(screen);
    }

    public static void refreshLoadedContent(String key) {
        // Iterates over a copy because untrack removes from INDEXED. A screen is dropped if
        // method_11015 is true, it is not on a class_3218 level, its chunk is absent, or it is no
        // longer the block entity at its position.
        for (ScreenBlockEntity screen : new ArrayList<>(INDEXED.keySet())) {
            if (screen.method_11015() || !(screen.method_10997() instanceof class_3218 level)) {
                untrack(screen);
                continue;
            }
            class_2338 pos = screen.method_11016();
            // Shifting by 4 gives chunk coordinates and floors negative values: x of -17 falls in
            // chunk -2, and x of 15 in chunk 0.
            class_2818 chunk = level.method_14178().method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
            if (chunk == null || chunk.method_8321(pos) != screen) {
                untrack(screen);
                continue;
            }
            // A null key refreshes every surviving screen; otherwise only screens with a matching
            // contentKey are refreshed.
            if (key == null || key.equals(screen.contentKey())) screen.refreshAuthoritativeContent();
        }
    }

    public static void clearLevel(class_1937 level) {
        for (ScreenBlockEntity screen : new ArrayList<>(INDEXED.keySet())) if (screen.method_10997() == level) untrack(screen);
    }

    public static void untrack(ScreenBlockEntity screen) {
        // An untracked screen yields a null previous value, and MEDIA never holds a null key, so
        // the rest does nothing.
        var previous = INDEXED.remove(screen); var refs = MEDIA.get(previous);
        if (refs != null) { refs.remove(screen); if (refs.isEmpty()) MEDIA.remove(previous); }
    }

    public static boolean canReadImage(class_3222 player, UUID image) {
        // Rejects a player object that is not the one currently registered under its UUID in the
        // server's player list.
        if (player == null || player.method_37908().method_8503().method_3760().method_14602(player.method_5667()) != player) return false;
        if (library(player, image)) return true;
        // Beyond library images, a player may read an image that a screen shows now or is about to
        // show. The candidates are the screens indexed under that image plus any whose playlist
        // reports it as upcoming.
        var refs = MEDIA.getOrDefault(image, Set.of());
        var candidates = new HashSet<>(refs);
        for (ScreenBlockEntity screen : INDEXED.keySet()) if (ScreenPlaylistRuntime.upcoming(screen.contentKey(), image)) candidates.add(screen);
        for (ScreenBlockEntity screen : candidates) {
            // Each candidate is rechecked against live state, since the index or the playlist may
            // have moved on. The screen must be in the player's level, method_11015 must be false,
            // and it must still show or queue the image.
            if (screen.method_11015() || screen.method_10997() != player.method_37908() || (!image.equals(screen.getResolvedImageId()) && !ScreenPlaylistRuntime.upcoming(screen.contentKey(), image))) continue;
            class_3218 level = (class_3218) screen.method_10997();
            class_2338 pos = screen.method_11016();
            class_2818 chunk = level.method_14178().method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
            if (chunk == null || chunk.method_8321(pos) != screen) continue;
            // The player must appear in the list method_17210 returns for the screen's chunk and
            // must hold VIEW on the screen. The first candidate that passes every check grants
            // access.
            if (!level.method_14178().field_17254.method_17210(new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4), false).contains(player)
                || !allowed(player, screen, ScreenNetworkService.Permission.VIEW)) continue;
            return true;
        }
        return false;
    }


    public static void prefetch(MinecraftServer server) {
        // Holds the images sent to each player during this call only. It is rebuilt on every call,
        // so the limit of two applies per call, across all screens.
        var budget = new IdentityHashMap<class_3222, Set<UUID>>();
        for (ScreenBlockEntity screen : new ArrayList<>(INDEXED.keySet())) {
            if (screen.method_11015() || !(screen.method_10997() instanceof class_3218 level)) continue;
            class_2338 pos = screen.method_11016();
            class_2818 chunk = level.method_14178().method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
            if (chunk == null || chunk.method_8321(pos) != screen || ScreenPlaylistRuntime.service() == null) continue;
            List<UUID> upcoming = ScreenPlaylistRuntime.service().snapshot(screen.contentKey()).upcomingImages();
            if (upcoming.isEmpty()) continue;
            for (class_3222 player : level.method_14178().field_17254.method_17210(new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4), false)) {
                if (!allowed(player, screen, ScreenNetworkService.Permission.VIEW)) continue;
                var sent = budget.computeIfAbsent(player, ignored -> new HashSet<>());
                var ids = new ArrayList<String>();
                for (UUID image : upcoming) {
                    // Example: with upcoming images [A, B, C] and a player who has received
                    // nothing, A and B are sent and C is skipped. A second screen in the same call
                    // then sends that player nothing new.
                    if (sent.size() >= 2 || sent.contains(image)) continue;
                    Path file = ServerImageManager.getImageFilePath(server, image);
                    // Files larger than 8 MiB are not prefetched
                    try { if (file == null || !Files.isRegularFile(file) || Files.size(file) > 8388608L) continue; }
                    catch (IOException ignored) { continue; }
                    sent.add(image); ids.add(image.toString());
                }
                if (!ids.isEmpty()) PacketRegistries.sendToPlayer(player, new ScreenPrefetchS2CPacket(pos, String.join(",", ids)));
            }
        }
    }

    public static void access(class_3222 player, ScreenAccessC2SPacket packet) {
        // An out-of-range or non-screen position returns without any reply. nearby yields the
        // anchor, so all work below acts on the anchor.
        var screen = ScreenPacketSecurity.nearby(player, packet.pos); if (screen == null) return;
        var before = state(screen);
        boolean ok = false;
        // A mutation needs a non-GET action, the screen's own access key and the revision the
        // client last saw. On any mismatch ok stays false, and the reply below carries the current
        // state.
        if (!"GET".equals(packet.action) && screen.accessKey().equals(packet.key) && before.revision() == packet.revision) {
            if ("LINK".equals(packet.action)) {
                String id = ScreenRegistryHelper.normalizeScreenId(packet.value);
                // A blank value means unlink, while a non-blank value that normalizes to empty is
                // rejected rather than treated as unlink.
                if (packet.value.isBlank() || !id.isEmpty()) ok = relink(player, screen, id);
            } else if ("OVERRIDE".equals(packet.action) && allowed(player, screen, ScreenNetworkService.Permission.MANAGE) && ("true".equals(packet.value) || "false".equals(packet.value))) {
                screen.useLocalImage(Boolean.parseBoolean(packet.value));
                ok = true;
            } else if (Set.of("TRUST","UNTRUST","TRANSFER").contains(packet.action)) {
                if (allowed(player, screen, ScreenNetworkService.Permission.MANAGE)) {
                    // The target is resolved through ScreenPlayerInput with a name lookup that
                    // only finds online players. An unresolved target leaves ok false.
                    UUID target = ScreenPlayerInput.resolve(packet.value, name -> {class_3222 online = player.method_37908().method_8503().method_3760().method_14566(name); return online == null ? null : online.method_5667();});
                    if (target != null) {
                        // For TRANSFER, playlist access for this key is invalidated before the
                        // network call, whether or not that call succeeds.
                        if ("TRANSFER".equals(packet.action)) ScreenPlaylistRuntime.invalidateAccess(screen.accessKey());
                        ok = ScreenRegistry.networks().access(packet.key, actor(player), packet.revision, packet.action, target.toString());
                    }
                }
            } else ok = "CLAIM".equals(packet.action) ? ScreenRegistry.networks().claim(packet.key, actor(player))
                : ScreenRegistry.networks().access(packet.key, actor(player), packet.revision, packet.action, packet.value);
        }
        // Permission is checked again after the action, since the action may have changed the
        // player's rights.
        boolean manage = allowed(player, screen, ScreenNetworkService.Permission.MANAGE);
        // Non-managers get the trusted set emptied and the fifth state field set to null. The
        // rest, including the revision, is kept, so the client can send a fresh request.
        var secured = state(screen); if (!manage) secured = new ScreenNetworkService.State(secured.owner(), Set.<UUID>of(), secured.view(), secured.control(), null, secured.mode(), secured.slide(), secured.offsetMillis(), secured.revision());
        var names = new HashMap<UUID,String>(); var relevant = new HashSet<>(secured.trusted());
        if (secured.owner()!=null) relevant.add(secured.owner());
        // Names are filled in only for the owner and for trusted players who are online; others
        // are left out of the map.
        for (UUID id : relevant) { class_3222 online = player.method_37908().method_8503().method_3760().method_14602(id); if (online != null) names.put(id, online.method_5477().getString()); }
        var snapshot = new ScreenAccessSnapshot(screen.accessKey(), secured, manage, "GET".equals(packet.action) || ok, screen.isLocalImageOverride(), names, packet.requestId);
        // LINK also sends a screen update whether or not it succeeded, so the client sees the
        // current link and image.
        if ("LINK".equals(packet.action)) PacketRegistries.sendToPlayer(player, new UpdateScreenS2CPacket(packet.pos, screen.method_11016(), screen.getResolvedImageId(), screen.isMaintainAspectRatio(), screen.getScreenId(), screen.getScreenWidth(), screen.getScreenHeight()));
        PacketRegistries.sendToPlayer(player, new ScreenAccessS2CPacket(packet.pos, snapshot.toJson()));
    }

    public static boolean canMerge(ScreenBlockEntity a, ScreenBlockEntity b) {
        var left = state(a); var right = state(b);
        // Compares the states ensured for each screen's access key; two screens with no owner
        // still match on owner.
        return Objects.equals(left.owner(), right.owner()) && left.view()==right.view() && left.control()==right.control() && left.trusted().equals(right.trusted());
    }
}
