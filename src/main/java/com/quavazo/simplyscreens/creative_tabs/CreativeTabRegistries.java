/*
 * Declares the mod's deferred register for creative tabs and one tab entry in it; the tab supplier
 * below is only invoked after the platform initializer has registered CREATIVE_TABS.
 */
package com.quavazo.simplyscreens.creative_tabs;

import com.quavazo.simplyscreens.items.ItemRegistries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class CreativeTabRegistries {
    public static final DeferredRegister<class_1761> CREATIVE_TABS = DeferredRegister.create("simply_screens", class_7924.field_44688);

    /**
     * The builder sets a translated title key, builds its icon lazily from the SCREEN item, and
     * fills its entries from every supplier in ITEM_LIST, in list order.
     */
    public static final RegistrySupplier<class_1761> CREATIVE_TAB = CREATIVE_TABS.register("tab",
            () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("itemGroup.simply_screens"))
                    .method_47320(() -> new class_1799(ItemRegistries.SCREEN.get()))
                    .method_47317((itemDisplayParameters, output) -> ItemRegistries.ITEM_LIST.forEach(item -> output.method_45421(item.get())))
                    .method_47324()
    );
}
