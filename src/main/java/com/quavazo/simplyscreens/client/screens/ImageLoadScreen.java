/*
 * The block's image and access menu. Root child 0 is a row of tab, refresh and clear buttons, and
 * child 1 is the current tab. The access tab is driven by the last JSON reply: labels read from
 * it, and buttons are enabled from its flags and owner. Actions go out with the reply's key and
 * revision plus a numbered request id, and the server's answer is read back through accessReply;
 * image lists arrive through imagesReceived.
 */
package com.quavazo.simplyscreens.client.screens;

import com.google.gson.*;
import com.quavazo.openui.api.*;
import com.quavazo.openui.api.UIComponent.*;
import com.quavazo.openui.state.*;
import com.quavazo.simplyscreens.client.ui.*;
import com.quavazo.simplyscreens.client.ui.ScreenIconButton.*;
import com.quavazo.simplyscreens.network.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;

// Tab 0: the player's images; tab 1: access and personal settings.
public class ImageLoadScreen extends class_437 {
    private final class_2338 pos;
    /**
     * Each slider change is rounded to whole blocks and saved at once.
     */
    private final Signal<Double> personalViewDistance = new Signal<>((double) SimplyScreensUiPreferences.getViewDistance())
            .subscribe(v -> SimplyScreensUiPreferences.setViewDistance((int) Math.round(v)));
    private final Signal<String> value = new Signal<>("");
    private final Flex.Scroll images = new Flex.Scroll(2);
    private final List<UIComponent> tabs;
    private final UIRuntime root;
    /**
     * Before the first reply, ok is true with an empty trusted list and revision 0, so the labels
     * and accessAction work; the key reads as an empty string.
     */
    private JsonObject reply = JsonParser.parseString("{ok:true,state:{trusted:[],revision:0}}").getAsJsonObject(), state = reply.getAsJsonObject("state");
    /**
     * Set by send just before accessAction reads it.
     */
    private String action;
    /**
     * Counts requests so ids run r1, r2 and so on.
     */
    private int tab, requests;

    public ImageLoadScreen(class_2338 pos) {
        super(tr("title"));
        this.pos = pos;
        // The access tab is built once; the images scroll is shared with the root, which shows it
        // first.
        tabs = List.of(images, new Flex.Scroll(4,
                new Label(() -> tr("access", str(reply, "key"))),
                new Label(() -> tr("owner", state.has("owner") ? name(str(state, "owner")) : tr("nobody"))),
                new Label(() -> tr("policies", str(state, "view"), str(state, "control"))),
                new Label(() -> tr("trusted", String.join(", ", state.getAsJsonArray("trusted").asList().stream().map(e -> name(e.getAsString())).toList()))),
                new Label(() -> tr("manage", flag("manage"), flag("localOverride"), flag("ok") ? "" : tr("refused"))),
                new TextField(value).tooltip(tr("value")),
                row(act("LINK", value::get), act("OVERRIDE", () -> "" + !flag("localOverride")), act("CLAIM", () -> "")),
                row(act("TRUST", value::get), act("UNTRUST", value::get), act("TRANSFER", value::get)),
                row(act("VIEW", () -> next("view")), act("CONTROL", () -> next("control"))),
                row(new ScreenIconButton(() -> dark() ? Icon.SUN : Icon.MOON, () -> tr("theme"),
                        () -> SimplyScreensUiPreferences.setThemeMode(dark() ? UiThemeMode.LIGHT : UiThemeMode.DARK)), new Label(() -> tr("personal"))),
                new Slider(personalViewDistance, 16, 512, v -> tr("view_distance", Math.round(v))).key("settings.view_distance").tooltip(tr("view_distance.tooltip"))
        ).key("settings.content"));
        root = new UIRuntime(row(tabButton(0, "tab.images"), tabButton(1, "tab.settings"),
                new ScreenIconButton(Icon.RESTART, tr("refresh"), this::refreshImageList), new ScreenIconButton(Icon.TRASH, tr("clear"), () -> select(null))), images);
    }

    private static class_2561 tr(String key, Object... args) { return class_2561.method_43471("gui.simply_screens." + key, args); }
    private static String str(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : ""; }
    private static Flex row(UIComponent... items) { return new Flex(true, 4, items); }
    private boolean dark() { return root.theme() == Theme.DARK; }
    /**
     * An absent key reads as false.
     */
    private boolean flag(String key) { return Boolean.parseBoolean(str(reply, key)); }
    /**
     * Cycles the policy: TRUSTED goes to OWNER and OWNER to EVERYONE; an unknown value gives index
     * -1, then 0, so EVERYONE.
     */
    private String next(String policy) { var all = List.of("EVERYONE", "TRUSTED", "OWNER"); return all.get((all.indexOf(str(state, policy)) + 1) % 3); }
    /**
     * Falls back to the raw id when no name is listed.
     */
    private String name(String id) { var names = reply.getAsJsonObject("names"); return names.has(id) ? names.get(id).getAsString() : id; }
    private UIComponent tabButton(int i, String key) { return new ClippedTextButton(() -> tr(key), () -> smokeSelectTab(i)).enabledWhen(() -> tab != i); }
    private UIComponent act(String name, Supplier<String> arg) {
        return new ClippedTextButton(() -> tr("action." + name.toLowerCase(Locale.ROOT), arg.get()), () -> send(name, arg.get()))
                .enabledWhen(() -> name.equals("CLAIM") ? !state.has("owner") : flag("manage"));
    }
    private void send(String action, String value) { this.action = action; accessAction("r" + ++requests, value); }
    // A pick raises the revision: fetch the snapshot again.
    private void select(UUID image) { PacketRegistries.sendToServer(new SelectImageC2SPacket(pos, image)); send("GET", ""); }

    protected void accessAction(String requestId, String value) {
        // Sends the key and revision from the last reply.
        PacketRegistries.sendToServer(new ScreenAccessC2SPacket(pos, action, str(reply, "key"), state.get("revision").getAsLong(), value, requestId));
    }
    public void refreshImageList() { PacketRegistries.sendToServer(new ImageListC2SPacket()); }
    public void imagesReceived(Map<UUID, String> list) {
        // The list is rebuilt each time; an empty list shows a single label.
        images.children().clear();
        list.forEach((id, name) -> images.children().add(new ClippedTextButton(() -> class_2561.method_43470(name), () -> select(id))));
        if (list.isEmpty()) images.children().add(new Label(() -> tr("no_images")));
    }
    public void accessReply(class_2338 at, String json) {
        // Replies for another block position are ignored.
        if (!pos.equals(at)) return;
        reply = JsonParser.parseString(json).getAsJsonObject();
        state = reply.getAsJsonObject("state");
    }
    /**
     * Switching swaps root child 1.
     */
    public void smokeSelectTab(int i) { tab = i; root.children().set(1, tabs.get(i)); }
    public UIRuntime uiRuntime() { return root; }

    @Override protected void method_25426() {
        // Layout runs before the first requests go out.
        root.resize(field_22787.field_1772, field_22789, field_22790);
        refreshImageList();
        send("GET", "");
    }
    @Override public void method_25394(class_332 g, int mx, int my, float delta) { root.render(g, mx, my, delta); }
    @Override public boolean method_25402(double x, double y, int b) { return root.mouseClicked(x, y, b); }
    @Override public boolean method_25406(double x, double y, int b) { return root.mouseReleased(x, y, b); }
    @Override public boolean method_25401(double x, double y, double d) { return root.mouseScrolled(x, y, d); }
    @Override public boolean method_25400(char ch, int modifiers) { return root.keyTyped(ch, 0); }
    /**
     * A key press is passed with the char '\0' and goes to the default handling only if the UI did
     * not take it.
     */
    @Override public boolean method_25404(int key, int scan, int modifiers) { return root.keyTyped('\0', key) || super.method_25404(key, scan, modifiers); }
}
