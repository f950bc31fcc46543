/*
 * Registers the one screen item, class_1747 wrapping BlockRegistries.SCREEN, in a DeferredRegister
 * for simply_screens. The supplier runs only when the register is processed, so the block must
 * exist by then.
 */
package com.quavazo.simplyscreens.items;

import com.quavazo.simplyscreens.blocks.BlockRegistries;

import dev.architectury.registry.registries.*;

import java.util.List;

import net.minecraft.*;

public class ItemRegistries {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("simply_screens", class_7924.field_41197);
    public static final RegistrySupplier<class_1792> SCREEN = ITEMS.register("screen", () -> new class_1747(BlockRegistries.SCREEN.get(), new class_1792.class_1793()));
    public static final List<RegistrySupplier<class_1792>> ITEM_LIST = List.of(SCREEN);
}
