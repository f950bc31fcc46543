/*
 * Fabric entry point that wires the shared mod code into Fabric's events. It initializes config,
 * registers each deferred register, and runs common init. It then hooks command registration,
 * server start and player join. The join hook pushes the server's upload and download limits to
 * every connecting player.
 */
package com.quavazo.simplyscreens.fabric;

import com.quavazo.simplyscreens.Config;
import com.quavazo.simplyscreens.SimplyScreens;
import com.quavazo.simplyscreens.api.ScreenCommands;
import com.quavazo.simplyscreens.blocks.BlockRegistries;
import com.quavazo.simplyscreens.blocks.entities.BlockEntityRegistries;
import com.quavazo.simplyscreens.creative_tabs.CreativeTabRegistries;
import com.quavazo.simplyscreens.fabric.config.FabricConfig;
import com.quavazo.simplyscreens.items.ItemRegistries;
import com.quavazo.simplyscreens.network.PacketRegistries;
import com.quavazo.simplyscreens.network.ServerConfigSyncS2CPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_5218;

public class SimplyScreensImpl implements ModInitializer {
    @Override
    public void onInitialize() {
        FabricConfig.init();
        CreativeTabRegistries.CREATIVE_TABS.register();
        BlockRegistries.BLOCKS.register();
        BlockEntityRegistries.BLOCK_ENTITIES.register();
        ItemRegistries.ITEMS.register();

        SimplyScreens.initCommon();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ScreenCommands.register(dispatcher));

        // Screens are initialized once the server has started, with the path the server returns
        // from method_27050 for class_5218.field_24188.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SimplyScreens.initializeScreens(server.method_27050(class_5218.field_24188)));
        
        // Runs once per connection and reads the static Config values at that moment, so a later
        // change to Config reaches a client only when it next joins.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            PacketRegistries.sendToPlayer(handler.method_32311(), new ServerConfigSyncS2CPacket(
                Config.DISABLE_UPLOAD,
                Config.DISABLE_URL_DOWNLOAD,
                Config.MAX_UPLOAD_SIZE
            ));
        });
    }
}
