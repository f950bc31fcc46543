/*
 * Client entry point that registers the color-restore shader, the client image cache, incoming
 * packets and the screen block-entity renderer. It then hooks disconnect, tick and world-render
 * events. On disconnect the image cache and server-synced config are reset, so the next server
 * starts from empty state. The tick handler also drives two test paths, gated by a system property
 * and by LiveJoinTestProtocol.isEnabled, and the live-join path logs a pass marker and stops the
 * client.
 */
package com.quavazo.simplyscreens.fabric.client;

import com.quavazo.simplyscreens.SimplyScreens;
import com.quavazo.simplyscreens.blocks.entities.BlockEntityRegistries;
import com.quavazo.simplyscreens.client.ClientServerConfig;
import com.quavazo.simplyscreens.client.renderers.ScreenBlockEntityRenderer;
import com.quavazo.simplyscreens.client.renderers.ScreenColorRestore;
import com.quavazo.simplyscreens.client.testing.PersonalSettingsProbe;
import com.quavazo.simplyscreens.client.testing.UiSmokeTest;
import com.quavazo.simplyscreens.helpers.ClientImageManager;
import com.quavazo.simplyscreens.network.PacketRegistries;
import com.quavazo.simplyscreens.testing.LiveJoinTestProtocol;

import dev.architectury.event.events.client.ClientTickEvent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5616;

public class ClientSetup implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CoreShaderRegistrationCallback.EVENT.register(context -> {
            context.register(new class_2960("simply_screens", "color_restore"), class_290.field_1585, ScreenColorRestore::setShader);
        });

        ClientImageManager.initialize();
        PacketRegistries.registerS2CPackets();

        class_5616.method_32144(BlockEntityRegistries.SCREEN.get(), ScreenBlockEntityRenderer::new);

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ClientImageManager.clearCache();
            ClientServerConfig.reset();
        });

        ClientTickEvent.CLIENT_POST.register(ClientSetup::onClientTick);
        // beginFrame and finishWorld bracket each world render, giving ScreenColorRestore a start
        // and an end point for every frame.
        WorldRenderEvents.START.register(context -> ScreenColorRestore.beginFrame());
        WorldRenderEvents.END.register(context -> ScreenColorRestore.finishWorld());

        LiveJoinTestProtocol.startProbe();
    }

    private static void onClientTick(class_310 client) {
        // When the system property simplyscreens.personalSettingsTest is true, the settings probe
        // replaces all other tick work, including the live-join checks.
        if (Boolean.getBoolean("simplyscreens.personalSettingsTest")) {
            PersonalSettingsProbe.tick(client);
            return;
        }
        // Waits until both field_1724 and field_1687 are set before doing anything else.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        // With the live-join test enabled, each tick runs the UI smoke test and stops here until
        // that test returns true.
        if (LiveJoinTestProtocol.isEnabled() && !UiSmokeTest.tick(client)) {
            return;
        }
        // markCompleted is also reached when the test is disabled; finishLiveJoinTest then returns
        // at its first check.
        LiveJoinTestProtocol.markCompleted();
        finishLiveJoinTest(client);
    }

    private static void finishLiveJoinTest(class_310 client) {
        // markReported is evaluated last, so it is only called once the test is enabled and has
        // passed, and reporting goes ahead only if it returns true.
        if (!LiveJoinTestProtocol.isEnabled() || !LiveJoinTestProtocol.passed() || !LiveJoinTestProtocol.markReported()) {
            return;
        }
        SimplyScreens.LOGGER.info("SIMPLYSCREENS_LIVE_JOIN_TEST_PASS");
        LiveJoinTestProtocol.stopClient(client::method_1592);
    }
}
