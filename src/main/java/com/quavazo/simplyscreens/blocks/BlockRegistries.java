/*
 * Defers registration of the mod's blocks; the screen's supplier builds the client subclass only
 * in the client environment.
 */
package com.quavazo.simplyscreens.blocks;

import dev.architectury.platform.Platform;
import dev.architectury.registry.registries.*;

import net.fabricmc.api.EnvType;
import net.minecraft.*;

public class BlockRegistries {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("simply_screens", class_7924.field_41254);
    public static final RegistrySupplier<ScreenBlock> SCREEN = BLOCKS.register("screen", () -> Platform.getEnv() == EnvType.CLIENT ? new ClientScreenBlock() : new ScreenBlock());
}
