package com.quavazo.simplyscreens.client.screens;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavazo.openui.api.UIComponent;
import com.quavazo.openui.api.UIRuntime;
import com.quavazo.openui.controls.Controls.*;
import com.quavazo.openui.layout.Flex;
import com.quavazo.openui.state.Signal;
import com.quavazo.simplyscreens.client.ui.*;
import com.quavazo.simplyscreens.client.ui.ScreenIconButton.Icon;
import com.quavazo.simplyscreens.network.*;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.*;

/** A screen block's UI: tab 0 the player's images (a click shows one here), tab 1 access and personal settings. */
public class ImageLoadScreen extends class_437 {
    private static final List<String> POLICIES = List.of("EVERYONE", "TRUSTED", "OWNER");
    private final class_2338 pos;
    private final Signal<Double> personalViewDistance = new Signal<>((double) SimplyScreensUiPreferences.getViewDistance());
    private final Signal<String> value = new Signal<>("");
    private final Flex.Scroll images = new Flex.Scroll(2);
    private final UIComponent imagesTab, settingsTab;
    private final Flex root;
    private final UIRuntime runtime;
    // The last access snapshot (ScreenAccessSnapshot JSON) and its state.
    private JsonObject reply = new JsonObject(), state = new JsonObject();
    private String action = "GET", refused = "";
    private int tab, requests;

    public ImageLoadScreen(class_2338 pos) {
        super(tr("title"));
        this.pos = pos;
        personalViewDistance.subscribe(v -> SimplyScreensUiPreferences.setViewDistance((int) Math.round(v)));
        Supplier<Boolean> manage = () -> flag("manage");
        imagesTab = new Flex(false, 4, new Flex(true, 4, label(() -> tr("images")),
                new ScreenIconButton(Icon.RESTART, tr("refresh"), this::refreshImageList), new ScreenIconButton(Icon.TRASH, tr("clear"), () -> select(null))), images);
        settingsTab = new Flex.Scroll(4,
                label(() -> tr("access", str(reply, "key"))),
                label(() -> tr("owner", state.has("owner") ? name(str(state, "owner")) : tr("nobody").getString())),
                label(() -> tr("policies", str(state, "view"), str(state, "control"))),
                label(() -> tr("trusted", String.join(", ", state.has("trusted") ? state.getAsJsonArray("trusted").asList().stream().map(e -> name(e.getAsString())).toList() : List.of()))),
                label(() -> tr("manage", flag("manage"), flag("localOverride"), refused)),
                new TextField(value).tooltip(tr("value")),
                row(act("LINK", value::get, manage), act("OVERRIDE", () -> "" + !flag("localOverride"), manage), act("CLAIM", () -> "", () -> !state.has("owner"))),
                row(act("TRUST", value::get, manage), act("UNTRUST", value::get, manage), act("TRANSFER", value::get, manage)),
                row(act("VIEW", () -> next("view"), manage), act("CONTROL", () -> next("control"), manage)),
                label(() -> tr("personal")),
                row(new ScreenIconButton(() -> dark() ? Icon.SUN : Icon.MOON, () -> tr("theme"),
                        () -> SimplyScreensUiPreferences.setThemeMode(dark() ? UiThemeMode.LIGHT : UiThemeMode.DARK)),
                        label(() -> tr("theme." + SimplyScreensUiPreferences.themeMode().name().toLowerCase(Locale.ROOT)))),
                new Slider(personalViewDistance, 16, 512, v -> tr("view_distance", Math.round(v))).key("settings.view_distance").tooltip(tr("view_distance.tooltip"))
        ).key("settings.content");
        root = new Flex(false, 4, row(tabButton(0, "tab.images"), tabButton(1, "tab.settings")), imagesTab);
        runtime = new UIRuntime(root);
    }

    private static class_2561 tr(String key, Object... args) { return class_2561.method_43471("gui.simply_screens." + key, args); }
    private static String str(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : ""; }
    private static Flex row(UIComponent... items) { return new Flex(true, 4, items); }
    private static Label label(Supplier<class_2561> text) { return new Label(text); }
    private static boolean dark() { return SimplyScreensUiPreferences.themeMode() == UiThemeMode.DARK; }
    private boolean flag(String key) { return reply.has(key) && reply.get(key).getAsBoolean(); }
    private String next(String policy) { return POLICIES.get((POLICIES.indexOf(str(state, policy)) + 1) % 3); }
    private String name(String id) { var names = reply.getAsJsonObject("names"); return names != null && names.has(id) ? names.get(id).getAsString() : id; }
    private UIComponent tabButton(int i, String key) { return new ClippedTextButton(() -> tr(key), () -> smokeSelectTab(i)).enabledWhen(() -> tab != i); }
    private UIComponent act(String name, Supplier<String> arg, Supplier<Boolean> when) {
        return new ClippedTextButton(() -> tr("action." + name.toLowerCase(Locale.ROOT), arg.get()), () -> send(name, arg.get())).enabledWhen(when);
    }
    private void send(String action, String value) { this.action = action; accessAction("r" + ++requests, value); }
    // A pick raises the revision, so the snapshot is fetched again.
    private void select(UUID image) { PacketRegistries.sendToServer(new SelectImageC2SPacket(pos, image)); send("GET", ""); }

    /** The one sender of access requests: the pending action with the last snapshot's key and revision. */
    protected void accessAction(String requestId, String value) {
        PacketRegistries.sendToServer(new ScreenAccessC2SPacket(pos, action, str(reply, "key"), state.has("revision") ? state.get("revision").getAsLong() : 0, value, requestId));
    }
    public void refreshImageList() { PacketRegistries.sendToServer(new ImageListC2SPacket()); }
    public void imagesReceived(Map<UUID, String> list) {
        images.children().clear();
        list.forEach((id, name) -> images.children().add(new ClippedTextButton(() -> class_2561.method_43470(name), () -> select(id))));
        if (list.isEmpty()) images.children().add(label(() -> tr("no_images")));
    }
    public void accessReply(class_2338 at, String json) {
        if (!pos.equals(at)) return;
        reply = JsonParser.parseString(json).getAsJsonObject();
        state = reply.getAsJsonObject("state");
        refused = flag("ok") ? "" : tr("refused").getString();
    }
    public void smokeSelectTab(int i) { tab = i; root.children().set(1, i == 0 ? imagesTab : settingsTab); }
    public UIRuntime uiRuntime() { return runtime; }

    @Override protected void method_25426() {
        runtime.resize(field_22793, field_22789, field_22790);
        refreshImageList();
        send("GET", "");
    }
    @Override public void method_25394(class_332 g, int mx, int my, float delta) {
        g.method_25294(0, 0, field_22789, field_22790, UIComponent.Theme.current.colors().surface());
        runtime.render(g, mx, my, delta);
    }
    @Override public boolean method_25402(double x, double y, int b) { return runtime.mouseClicked(x, y, b); }
    @Override public boolean method_25406(double x, double y, int b) { return runtime.mouseReleased(x, y, b); }
    @Override public boolean method_25401(double x, double y, double d) { return runtime.mouseScrolled(x, y, d); }
    @Override public boolean method_25400(char ch, int modifiers) { return root.keyTyped(ch, 0); }
    @Override public boolean method_25404(int key, int scan, int modifiers) { return root.keyTyped('\0', key) || super.method_25404(key, scan, modifiers); }
}
