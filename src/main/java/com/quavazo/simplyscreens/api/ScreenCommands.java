/*
 * Registers an administrator-only command tree, under a main literal and a redirecting alias, that
 * inspects and drives screen networks and lists stored images. Every network-targeted handler
 * first resolves its argument through network(), which turns an unknown or unparsable ID into a
 * generic error and a 0 result. It then builds an Actor from the command source and passes the
 * action to ScreenApi.control(). Accepted mutations refresh what loaded displays show, through the
 * playlist runtime or ScreenAccessService, and are reported by mutation(). The listings page ten
 * rows at a time, and display() inspects a position only when its chunk is already present.
 */
package com.quavazo.simplyscreens.api;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.SimplyScreens;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;
import com.quavazo.simplyscreens.helpers.ImageMetadata;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;
import com.quavazo.simplyscreens.helpers.ScreenPlaylistRuntime;
import com.quavazo.simplyscreens.helpers.ServerImageManager;
import com.quavazo.simplyscreens.playlist.ScreenPlaylistService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Administrative command interface for screen playback and media use. */
public final class ScreenCommands {
    /**
     * Rows per page for list and media; page n starts at index (n - 1) * 10, so page 3 begins at
     * entry 20.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Holds only static handlers, so no instances are made.
     */
    private ScreenCommands() {
    }

    /**
     * Builds the whole tree on one root builder and registers it before the alias, because the
     * alias looks up the registered node by name. Each handler's int return is the Brigadier
     * command result: 1 or a count on success, 0 on rejection.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("simplyscreens")
                .requires(ScreenCommands::admin)
                .executes(ctx -> success(ctx, "Use /screens list, info, set, clear, play, pause, resume, stop, next, previous, restart, media, display or reconcile."));
        // Without a page argument the listing starts at page 1, and the lower bound of 1 keeps
        // (page - 1) from going negative.
        root.then(class_2170.method_9247("list").executes(ctx -> list(ctx, 1))
                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1, 10_000))
                        .executes(ctx -> list(ctx, IntegerArgumentType.getInteger(ctx, "page")))));
        root.then(class_2170.method_9247("info").then(networkArg().executes(ScreenCommands::info)));
        // status is a second literal for the same info handler, so both print identical output.
        root.then(class_2170.method_9247("status").then(networkArg().executes(ScreenCommands::info)));
        // The uuid is accepted as any single word and parsed only in set(), so malformed text
        // reaches the handler and gets its own message instead of a syntax failure.
        root.then(class_2170.method_9247("set").then(networkArg().then(class_2170.method_9244("uuid", StringArgumentType.word())
                .executes(ScreenCommands::set))));
        // clear reuses setImage with a null id, which select() receives as no image and which the
        // report shows as Clear image.
        root.then(class_2170.method_9247("clear").then(networkArg().executes(ctx -> setImage(ctx, null))));
        // Owner and playlist are taken as plain words and only checked as UUIDs inside play().
        root.then(class_2170.method_9247("play").then(networkArg()
                .then(class_2170.method_9244("owner", StringArgumentType.word())
                        .then(class_2170.method_9244("playlist", StringArgumentType.word())
                                .executes(ScreenCommands::play)))));
        // The uppercase word is passed unchanged to the control service and also appears in the
        // echoed report.
        simple(root, "pause", ctx -> transport(ctx, "PAUSE"));
        simple(root, "resume", ctx -> transport(ctx, "RESUME"));
        simple(root, "stop", ctx -> transport(ctx, "STOP"));
        simple(root, "next", ctx -> transport(ctx, "NEXT"));
        simple(root, "previous", ctx -> transport(ctx, "PREVIOUS"));
        simple(root, "restart", ctx -> transport(ctx, "RESTART"));
        simple(root, "reconcile", ScreenCommands::reconcile);
        root.then(class_2170.method_9247("media").executes(ctx -> media(ctx, 1))
                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1, 10_000))
                        .executes(ctx -> media(ctx, IntegerArgumentType.getInteger(ctx, "page")))));
        // Suggestions use the same identifier string form that display() compares against, so a
        // suggested dimension will match a level.
        root.then(class_2170.method_9247("display").then(class_2170.method_9244("dimension", class_2232.method_9441())
                .suggests((ctx, builder) -> {
                    for (class_3218 level : ctx.getSource().method_9211().method_3738()) {
                        builder.suggest(level.method_27983().method_29177().toString());
                    }
                    return builder.buildFuture();
                })
                .then(class_2170.method_9244("x", IntegerArgumentType.integer(-30_000_000, 30_000_000))
                        .then(class_2170.method_9244("y", IntegerArgumentType.integer(-2048, 2048))
                                .then(class_2170.method_9244("z", IntegerArgumentType.integer(-30_000_000, 30_000_000))
                                        .executes(ScreenCommands::display))))));
        dispatcher.register(root);

        // The alias redirects to the registered "simplyscreens" node, so it must be registered
        // after the root; it repeats the permission check because requirements on the target are
        // not inherited, and the root's usage command because a bare redirect has none.
        dispatcher.register(class_2170.method_9247("screens")
                .requires(ScreenCommands::admin)
                .executes(root.getCommand())
                .redirect(dispatcher.getRoot().getChild("simplyscreens")));
    }

    /**
     * Attaches name followed by the network argument with the given action, the shape shared by
     * the transport verbs and reconcile.
     */
    private static void simple(LiteralArgumentBuilder<class_2168> root, String name,
                               com.mojang.brigadier.Command<class_2168> action) {
        root.then(class_2170.method_9247(name).then(networkArg().executes(action)));
    }

    /**
     * Gate for both literals: the source must report a server and pass the level check with 2.
     */
    private static boolean admin(class_2168 source) {
        return source.method_9211() != null && source.method_9259(2);
    }

    /**
     * A source with no player, such as the console, gets an Actor with a null id and a true flag.
     * A player source is mapped through ScreenAccessService.actor, so that player's standing there
     * shapes what the control calls allow.
     */
    private static ScreenNetworkService.Actor acting(class_2168 source) {
        class_3222 player = source.method_44023();
        return player == null
                ? new ScreenNetworkService.Actor(null, true)
                : ScreenAccessService.actor(player);
    }

    /**
     * Suggests registry keys with any network/ prefix removed and quoted where needed; a key
     * network/lobby is offered as lobby. network() then resolves the typed text through
     * ScreenTarget.parse.
     */
    private static RequiredArgumentBuilder<class_2168, String> networkArg() {
        return class_2170.method_9244("network", StringArgumentType.string())
                .suggests((ctx, builder) -> {
                    for (String key : ScreenRegistry.networks().keys()) {
                        builder.suggest(StringArgumentType.escapeIfRequired(
                                key.startsWith("network/")
                                        ? key.substring("network/".length())
                                        : key));
                    }
                    return builder.buildFuture();
                });
    }

    /**
     * Returns the parsed key only when the registry holds a snapshot for it. A parse exception and
     * a missing snapshot both send the same error, without the supplied text, and return null;
     * every caller turns that into a 0 result.
     */
    private static String network(CommandContext<class_2168> ctx) {
        try {
            String key = ScreenTarget.parse(StringArgumentType.getString(ctx, "network"));
            if (ScreenRegistry.networks().snapshot(key) != null) {
                return key;
            }
        } catch (RuntimeException ignored) {
            // reported below without echoing the supplied value
        }
        ctx.getSource().method_9213(class_2561.method_43470("Unknown Screen ID. Use /screens list."));
        return null;
    }

    /**
     * Sends one feedback line and returns 1, so it can serve directly as a handler result.
     */
    private static int success(CommandContext<class_2168> ctx, String line) {
        ctx.getSource().method_9226(() -> class_2561.method_43470(line), false);
        return 1;
    }

    /**
     * Shared outcome for state-changing handlers. A rejection gives one combined message that does
     * not say which check failed, and returns 0. Success logs the source's name with the report,
     * then echoes it; for example, set with id u on key k reports "Set image u k".
     */
    private static int mutation(CommandContext<class_2168> ctx, String key, String action, boolean done) {
        if (!done) {
            ctx.getSource().method_9213(class_2561.method_43470(
                    "Screen operation rejected. Check the ID, permission, media ownership and current playback state."));
            return 0;
        }
        String report = action + " " + key;
        SimplyScreens.LOGGER.info("Screen admin operation by {}: {}", ctx.getSource().method_9223().getString(), report);
        return success(ctx, report);
    }

    /**
     * Statuses come from control().list for the acting source, so the rows depend on that Actor.
     * The handler returns the total count, not the number of rows shown.
     */
    private static int list(CommandContext<class_2168> ctx, int page) {
        List<ScreenControlService.Status> all = ScreenApi.control().list(acting(ctx.getSource()));
        // The long cast keeps the offset computation out of int arithmetic; with page capped at
        // 10,000 it is at most 99,990.
        long start = (long) (page - 1) * PAGE_SIZE;
        // An empty list is not an error: any page prints the header with 0 total and no rows.
        // Otherwise, page 4 of 25 entries gives start 30, which is at least 25, so it is rejected.
        if (start >= all.size() && !all.isEmpty()) {
            ctx.getSource().method_9213(class_2561.method_43470("Page out of range; " + all.size() + " registered states."));
            return 0;
        }
        success(ctx, "Screen networks/displays (" + all.size() + " total), page " + page + ":");
        // The bound stops at the list end, so the last page can be short: page 3 of 25 shows
        // indices 20 to 24.
        for (int i = (int) start; i < Math.min(all.size(), start + PAGE_SIZE); i++) {
            ScreenControlService.Status s = all.get(i);
            success(ctx, "  " + s.key() + " — " + s.playbackStatus() + ", image=" + s.image());
        }
        return all.size();
    }

    private static int info(CommandContext<class_2168> ctx) {
        String key = network(ctx);
        if (key == null) {
            return 0;
        }
        ScreenControlService.Status s = ScreenApi.control().status(key, acting(ctx.getSource()));
        // Reached when the registry knows the key but control().status returns null for this
        // actor.
        if (s == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Screen state unavailable."));
            return 0;
        }
        return success(ctx, key + "\n  owner=" + s.owner() + ", image=" + s.image()
                + "\n  view=" + s.viewPolicy() + ", control=" + s.controlPolicy()
                + "\n  network revision=" + s.networkRevision()
                + ", playback=" + s.playbackStatus()
                + "\n  slide=" + s.slideIndex()
                + ", elapsed=" + s.offsetMillis() + "ms"
                + ", playback revision=" + s.playbackRevision());
    }

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text, which is caught here and
     * reported.
     */
    private static int set(CommandContext<class_2168> ctx) {
        try {
            return setImage(ctx, UUID.fromString(StringArgumentType.getString(ctx, "uuid")));
        } catch (IllegalArgumentException invalid) {
            ctx.getSource().method_9213(class_2561.method_43470("Invalid image UUID."));
            return 0;
        }
    }

    /**
     * One Actor serves both for the selection and for the predicate that checks each candidate
     * image through ScreenApi.canUseImage with the server. Loaded content is refreshed only after
     * select() accepts, and before the report is sent.
     */
    private static int setImage(CommandContext<class_2168> ctx, UUID id) {
        String key = network(ctx);
        if (key == null) {
            return 0;
        }
        ScreenNetworkService.Actor actor = acting(ctx.getSource());
        boolean ok = ScreenApi.control().select(actor, key, id,
                image -> ScreenApi.canUseImage(ctx.getSource().method_9211(), actor, image));
        if (ok) {
            ScreenAccessService.refreshLoadedContent(key);
        }
        return mutation(ctx, key, id == null ? "Clear image" : "Set image " + id, ok);
    }

    /**
     * The network is resolved before the UUIDs, so an unknown network is reported even when the
     * UUIDs are also bad. On success, playback is reconciled through the playlist runtime rather
     * than by a direct content refresh.
     */
    private static int play(CommandContext<class_2168> ctx) {
        String key = network(ctx);
        if (key == null) {
            return 0;
        }
        UUID owner;
        UUID playlist;
        try {
            owner = UUID.fromString(StringArgumentType.getString(ctx, "owner"));
            playlist = UUID.fromString(StringArgumentType.getString(ctx, "playlist"));
        } catch (IllegalArgumentException invalid) {
            ctx.getSource().method_9213(class_2561.method_43470("Use UUIDs for owner and playlist."));
            return 0;
        }
        ScreenNetworkService.Actor actor = acting(ctx.getSource());
        boolean ok = ScreenApi.control().play(actor, key, owner, playlist,
                image -> ScreenApi.canUseImage(ctx.getSource().method_9211(), actor, image));
        if (ok) {
            refreshPlayback(key);
        }
        return mutation(ctx, key, "Play " + playlist, ok);
    }

    /**
     * The control service decides whether the action applies to the current playback state; only
     * an accepted change triggers refreshPlayback.
     */
    private static int transport(CommandContext<class_2168> ctx, String action) {
        String key = network(ctx);
        if (key == null) {
            return 0;
        }
        boolean ok = ScreenApi.control().transport(acting(ctx.getSource()), key, action);
        if (ok) {
            refreshPlayback(key);
        }
        return mutation(ctx, key, action, ok);
    }

    /**
     * Does nothing when the playlist runtime has no service, so transport results are still
     * reported without one.
     */
    private static void refreshPlayback(String key) {
        ScreenPlaylistService service = ScreenPlaylistRuntime.service();
        if (service != null) {
            ScreenPlaylistRuntime.reconcile(key);
        }
    }

    /**
     * Chooses the refresh path by whether the playlist service manages this key. With no service,
     * or an unmanaged key, loaded content is refreshed directly. Once the key resolves, success is
     * reported, since neither refresh path returns a result.
     */
    private static int reconcile(CommandContext<class_2168> ctx) {
        String key = network(ctx);
        if (key == null) {
            return 0;
        }
        ScreenPlaylistService service = ScreenPlaylistRuntime.service();
        if (service != null && service.managesContent(key)) {
            refreshPlayback(key);
        } else {
            ScreenAccessService.refreshLoadedContent(key);
        }
        return mutation(ctx, key, "Reconcile loaded displays", true);
    }

    /**
     * Sorts a copy, leaving the returned list as it was. Ordering by name and then id keeps images
     * with equal names in a fixed order across pages. Paging and the count return work as in
     * list().
     */
    private static int media(CommandContext<class_2168> ctx, int page) {
        List<ImageMetadata> all = new ArrayList<>(ServerImageManager.getImageList(ctx.getSource().method_9211()));
        all.sort(Comparator.comparing(ImageMetadata::getName).thenComparing(ImageMetadata::getId));
        long start = (long) (page - 1) * PAGE_SIZE;
        if (start >= all.size() && !all.isEmpty()) {
            ctx.getSource().method_9213(class_2561.method_43470("Page out of range; " + all.size() + " images."));
            return 0;
        }
        success(ctx, "Stored images (" + all.size() + " total), page " + page + ":");
        for (int i = (int) start; i < Math.min(all.size(), start + PAGE_SIZE); i++) {
            ImageMetadata item = all.get(i);
            success(ctx, "  " + item.getId() + " — " + item.getName() + " (owner " + item.getOwnerUUID() + ")");
        }
        return all.size();
    }

    /**
     * The level is found by comparing identifier strings, the same form the suggestions offer.
     */
    private static int display(CommandContext<class_2168> ctx) {
        String dimension = class_2232.method_9443(ctx, "dimension").toString();
        class_2338 pos = new class_2338(
                IntegerArgumentType.getInteger(ctx, "x"),
                IntegerArgumentType.getInteger(ctx, "y"),
                IntegerArgumentType.getInteger(ctx, "z"));
        for (class_3218 level : ctx.getSource().method_9211().method_3738()) {
            if (!level.method_27983().method_29177().toString().equals(dimension)) {
                continue;
            }
            // This is a diagnostic lookup; it must never force an unloaded chunk or display to appear.
            class_2818 chunk = level.method_14178().method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
            // The pattern match rejects both an absent chunk and a block entity of another type.
            // The owner comes from the network snapshot and prints as null when the key has no
            // snapshot.
            if (chunk != null && chunk.method_8321(pos) instanceof ScreenBlockEntity screen) {
                String key = screen.contentKey();
                ScreenNetworkService.State state = ScreenRegistry.networks().snapshot(key);
                return success(ctx, "Display " + dimension + " " + pos.method_23854()
                        + "\n  key=" + key + ", display=" + screen.getDisplayId()
                        + "\n  image=" + screen.getResolvedImageId()
                        + ", override=" + screen.isLocalImageOverride()
                        + "\n  size=" + screen.getScreenWidth() + "x" + screen.getScreenHeight()
                        + ", owner=" + (state == null ? null : state.owner()));
            }
            // Level identifiers are distinct, so once the matching level has been checked there is
            // nothing left to search.
            break;
        }
        // Reached when no level matched, the chunk was not present, or the block was not a screen;
        // the message covers all three without telling them apart.
        ctx.getSource().method_9213(class_2561.method_43470("Display absent or chunk unloaded; chunks were not force-loaded."));
        return 0;
    }
}
