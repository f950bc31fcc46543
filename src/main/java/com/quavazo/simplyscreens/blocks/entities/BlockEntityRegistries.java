/*
 * Registers a "screen" block entity type in the simply_screens namespace through Architectury's
 * deferred register, linking the ScreenBlockEntity constructor to the SCREEN block.
 */
package com.quavazo.simplyscreens.blocks.entities;

import com.quavazo.simplyscreens.blocks.BlockRegistries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2591;
import net.minecraft.class_7924;

public class BlockEntityRegistries {
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create("simply_screens", class_7924.field_41255);

    /**
     * The supplier runs at registration time, so BlockRegistries.SCREEN must be registered by
     * then; the null passed to the builder is the data-fixer type.
     */
    public static final RegistrySupplier<class_2591<ScreenBlockEntity>> SCREEN = BLOCK_ENTITIES.register("screen",
            () -> class_2591.class_2592.method_20528(ScreenBlockEntity::new, BlockRegistries.SCREEN.get()).method_11034(null));
}
