/*
 * Block entity for one screen block. Touching blocks that face the same way form a rectangle whose
 * lowest, then first-along-U block is the anchor; the anchor holds the width and height, and
 * children store the anchor position. The image shown is the stored one under a local override,
 * otherwise the image in the network state for the access key. Saved data writes the stored image,
 * while sync data writes the resolved one. On load in a server level, the position is queued for
 * reconciliation, which rebuilds the structure.
 */
package com.quavazo.simplyscreens.blocks.entities;

import com.quavazo.simplyscreens.*;
import com.quavazo.simplyscreens.blocks.ScreenBlock;
import com.quavazo.simplyscreens.helpers.ScreenAccessService;
import com.quavazo.simplyscreens.network.*;

import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.*;

public class ScreenBlockEntity extends class_2586 {
    /**
     * A new entity gets a random display id; loading saved data replaces it. An empty screenId
     * means the block is not linked to a network.
     */
    private String screenId = "", displayId = UUID.randomUUID().toString();
    private UUID imageId;
    private boolean localOverride;
    private int width = 1, height = 1;
    /**
     * Set only on children; anchors and blocks outside the rectangle keep null.
     */
    private class_2338 anchor;

    public ScreenBlockEntity(class_2338 pos, class_2680 state) { super(BlockEntityRegistries.SCREEN.get(), pos, state); }

    public void tick() { ScreenAccessService.refreshMedia(this); }
    /**
     * Keeps any existing state for the key; only a new key takes this owner and image.
     */
    public void claimPlaced(UUID owner) { ScreenRegistry.networks().ensure(accessKey(), imageId, owner); }
    /**
     * Media is refreshed first, then the structure is rebuilt from the current anchor.
     */
    public void reconcileAfterLoad() { tick(); getAnchorEntity().updateScreenStructure(); }

    public boolean isAnchor() { return method_11010().method_11654(ScreenBlock.STATE) == ScreenBlock.STATE_ANCHOR; }
    public class_2338 getAnchorPos() { return getAnchorEntity().method_11016(); }
    /**
     * Uses the stored anchor only if it is still an anchor and its rectangle covers this block;
     * for a 2×1 anchor, k = 0 and 1 test at(anchor,0,0) and at(anchor,1,0). Otherwise this block
     * is its own anchor.
     */
    public ScreenBlockEntity getAnchorEntity() {
        return !isAnchor() && anchor != null && method_10997().method_8321(anchor) instanceof ScreenBlockEntity a && a.isAnchor()
            && IntStream.range(0, a.width * a.height).anyMatch(k -> a.at(anchor, k % a.width, k / a.width).equals(method_11016())) ? a : this;
    }

    /**
     * Breadth-first fill in the screen plane along ±u and ±v, keeping neighbours with the same
     * facing that canMerge allows against their current anchor.
     */
    public void updateScreenStructure() {
        var w = method_10997(); var ax = axes(); var u = ax[0]; var v = ax[1];
        var part = new HashSet<>(List.of(method_11016())); var todo = new ArrayDeque<>(part);
        while (!todo.isEmpty()) { var p = todo.poll(); for (var d : new class_2350[]{u, u.method_10153(), v, v.method_10153()}) { var q = p.method_10093(d);
            if (w.method_8321(q) instanceof ScreenBlockEntity s && s.facing() == facing() && ScreenAccessService.canMerge(this, s.getAnchorEntity()) && part.add(q)) todo.add(q); } }
        // Anchor: lowest, then first along U; as wide as its row, as high as full rows go.
        var a = part.stream().min(Comparator.<class_2338>comparingInt(p -> dot(p, v)).thenComparingInt(p -> dot(p, u))).get();
        // Width counts adjoining blocks along u from the anchor; blocks at a, a+u and a+2u give 3.
        int wd = 1, ht = 1; while (part.contains(at(a, wd, 0))) wd++;
        // A row is added only if every one of its wd cells is present; with wd 2 and one block in
        // the next row, the height stays 1.
        for (boolean full = true; full; ) { for (int i = 0; i < wd; i++) full &= part.contains(at(a, i, ht)); if (full) ht++; }
        var top = (ScreenBlockEntity) w.method_8321(a);
        // When this was the anchor but another block is now lowest, their saved data is swapped so
        // the screen's settings move to the new anchor.
        if (isAnchor() && top != this) { var t = top.method_38242(); top.method_11014(method_38242()); method_11014(t); }
        // The anchor has the lowest v, so rows above it need only the upper bound; blocks outside
        // the rectangle get the error state.
        for (var p : part) { var s = (ScreenBlockEntity) w.method_8321(p); int i = dot(p, u) - dot(a, u); boolean in = i >= 0 && i < wd && dot(p, v) - dot(a, v) < ht;
            // Only the anchor stays tracked.
            s.anchor = in && s != top ? a : null; if (s != top) ScreenAccessService.untrack(s);
            s.setState(s == top ? ScreenBlock.STATE_ANCHOR : in ? ScreenBlock.STATE_CHILD : ScreenBlock.STATE_ERROR); }
        // Only the anchor carries the size and sends the update.
        top.width = wd; top.height = ht; top.refreshAuthoritativeContent();
    }

    /**
     * Scans this rectangle in row order, skipping itself. The first block that still resolves to
     * this anchor takes its data and becomes a 1×1 anchor; no rebuild runs here.
     */
    public void findNewAnchor() {
        for (int k = 1; k < width * height; k++) if (method_10997().method_8321(at(method_11016(), k % width, k / width)) instanceof ScreenBlockEntity s && s.getAnchorEntity() == this) {
            s.method_11014(method_38242()); s.width = s.height = 1; s.setState(ScreenBlock.STATE_ANCHOR); return;
        }
    }

    public String getScreenId() { return screenId; }
    public void setScreenId(String id) { screenId = id; method_5431(); }
    public String getDisplayId() { return displayId; }
    /**
     * Unlinked displays use their own display key; linked ones share the network key.
     */
    public String accessKey() { return screenId.isEmpty() ? "display/" + displayId : ScreenNetworkService.network(screenId); }
    /**
     * An override uses the display key even when linked.
     */
    public String contentKey() { return localOverride ? "display/" + displayId : accessKey(); }
    public UUID getImageId() { return imageId; }
    public void setImageId(UUID id) { imageId = id; method_5431(); }
    public UUID getResolvedImageId() {
        // The stored image is returned under an override, with no level, or when field_9236 is
        // set.
        var w = method_10997(); if (localOverride || w == null || w.field_9236) return imageId;
        // With no state for the key, falls back to the stored image.
        var s = ScreenRegistry.networks().snapshot(accessKey()); return s == null ? imageId : s.image();
    }
    public boolean isLocalImageOverride() { return localOverride; }
    /**
     * Turning the override on first copies the resolved image, so the display keeps showing the
     * same picture; turning it off only clears the flag.
     */
    public void useLocalImage(boolean on) { if (on) imageId = getResolvedImageId(); localOverride = on; refreshAuthoritativeContent(); }
    public int getScreenWidth() { return width; }
    public int getScreenHeight() { return height; }
    public boolean isMaintainAspectRatio() { return true; }

    public void refreshAuthoritativeContent() {
        var p = method_11016();
        // Chunk coordinates come from shifting block x and z right by four, so x = -1 gives -1 and
        // x = 17 gives 1.
        for (var pl : ((class_3218) method_10997()).method_14178().field_17254.method_17210(new class_1923(p.method_10263() >> 4, p.method_10260() >> 4), false))
            PacketRegistries.sendToPlayer(pl, new UpdateScreenS2CPacket(p, p, getResolvedImageId(), true, screenId, width, height));
        method_5431();
    }
    /**
     * Sets fields only; nothing is marked changed and the anchor is untouched.
     */
    public void applyUpdate(UUID image, String id, int w, int h) { imageId = image; screenId = id; width = w; height = h; }

    @Override public void method_31662(class_1937 w) { super.method_31662(w); if (w instanceof class_3218 l) ScreenLoadReconciler.enqueue(l, method_11016()); }
    @Override protected void method_11007(class_2487 n) { write(n, imageId); }
    @Override public class_2487 method_16887() { return write(new class_2487(), getResolvedImageId()); }
    /**
     * A null image is left out; the anchor is stored as a packed long.
     */
    private class_2487 write(class_2487 n, UUID image) {
        n.method_10582("id", screenId); n.method_10582("display", displayId); if (image != null) n.method_25927("image", image);
        n.method_10556("override", localOverride); n.method_10569("w", width); n.method_10569("h", height);
        if (anchor != null) n.method_10544("anchor", anchor.method_10063());
        return n;
    }
    @Override public void method_11014(class_2487 n) {
        // Absent image and anchor entries read back as null.
        screenId = n.method_10558("id"); displayId = n.method_10558("display"); imageId = n.method_25928("image") ? n.method_25926("image") : null;
        localOverride = n.method_10577("override"); width = n.method_10550("w"); height = n.method_10550("h");
        anchor = n.method_10545("anchor") ? class_2338.method_10092(n.method_10537("anchor")) : null;
    }

    /**
     * Writes the new STATE value with flag 3.
     */
    private void setState(int st) { method_10997().method_8652(method_11016(), method_11010().method_11657(ScreenBlock.STATE, st), 3); }
    private class_2338 at(class_2338 base, int i, int j) { var ax = axes(); return base.method_10079(ax[0], i).method_10079(ax[1], j); }
    private class_2350 facing() { return method_11010().method_11654(ScreenBlock.FACING); }
    /**
     * u and v span the face plane: u is field_11035 when facing has an x offset, else field_11034;
     * v is field_11035 for vertical facings, else field_11036.
     */
    private class_2350[] axes() { var f = facing(); return new class_2350[]{f.method_10148() != 0 ? class_2350.field_11035 : class_2350.field_11034, f.method_10164() != 0 ? class_2350.field_11035 : class_2350.field_11036}; }
    /**
     * Projects a position onto a direction's unit offset; (3,5,-2) with offset (0,0,1) gives -2.
     */
    private static int dot(class_2338 p, class_2350 d) { return p.method_10263() * d.method_10148() + p.method_10264() * d.method_10164() + p.method_10260() * d.method_10165(); }
}
