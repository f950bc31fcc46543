package com.quavazo.simplyscreens.blocks;

import com.quavazo.simplyscreens.client.screens.ImageLoadScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.jetbrains.annotations.NotNull;

/**
 * Right-click handler: opens an ImageLoadScreen for the clicked position only on the client
 * side, and returns SUCCESS either way.
 */
public class ClientScreenBlock extends ScreenBlock {

    @Override
    public @NotNull class_1269 method_9534(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hit) {
        if (level.field_9236){
            class_310.method_1551().method_1507(new ImageLoadScreen(pos));
        }
        return class_1269.field_5812;
    }
}
