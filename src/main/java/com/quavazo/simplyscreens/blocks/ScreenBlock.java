/*
 * Defines the screen block, whose states carry a facing and a state value (child, anchor or
 * error), and which gets a ScreenBlockEntity at each position. Only anchor states get a ticker,
 * and only on the server, where it drives the entity's tick(). Server-side placement and removal
 * both hand work to ServerTickScheduler. That deferred work finds each same-facing screen at the
 * changed position and its six neighbours and asks that screen's anchor to rebuild its structure.
 * Removing an anchor also unregisters it from ScreenRegistry and calls findNewAnchor before the
 * block entity goes away.
 */
package com.quavazo.simplyscreens.blocks;

import com.quavazo.simplyscreens.ScreenRegistry;
import com.quavazo.simplyscreens.ServerTickScheduler;
import com.quavazo.simplyscreens.blocks.entities.ScreenBlockEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_4076;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.NotNull;

public class ScreenBlock extends class_2248 implements class_2343 {
    /**
     * All six directions are allowed, so a screen state may face up or down as well as
     * horizontally.
     */
    public static final class_2753 FACING = class_2753.method_11845("facing",
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033);
    /**
     * The range runs from STATE_CHILD to STATE_ERROR below.
     */
    public static final class_2758 STATE = class_2758.method_11867("state", ScreenBlock.STATE_CHILD, ScreenBlock.STATE_ERROR);
    /**
     * These three values are the whole range STATE accepts (0 to 2); a new value past STATE_ERROR
     * needs the property's upper bound to move with it.
     */
    public static final int STATE_CHILD = 0;
    public static final int STATE_ANCHOR = 1;
    public static final int STATE_ERROR = 2;

    public ScreenBlock() {
        // Block settings: a map colour, non-opaque rendering, hardness 3.5 and blast resistance
        // 6.0, a tool required for drops, and a sound group.
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_22488().method_9629(3.5f, 6.0f).method_29292().method_9626(class_2498.field_11533));
        // The default state faces north and is an anchor, so a state built without placement
        // context starts as its own anchor.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(STATE, STATE_ANCHOR));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // Both properties must be added here, or setting FACING or STATE in the constructor and in
        // placement would throw.
        pBuilder.method_11667(FACING, STATE);
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        // The placed screen faces opposite the context's direction (north gives south), and every
        // newly placed block starts as an anchor.
        return this.method_9564().method_11657(FACING, pContext.method_7715().method_10153()).method_11657(STATE, STATE_ANCHOR);
    }

    @NotNull
    @Override
    public class_2464 method_9604(@NotNull class_2680 pState) {
        // Drawn from its block model.
        return class_2464.field_11458;
    }

    @NotNull
    @Override
    public class_2586 method_10123(@NotNull class_2338 pos, @NotNull class_2680 state) {
        // Every state gets a block entity, children and error states included, not just anchors.
        return new ScreenBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, @NotNull class_2680 state, @NotNull class_2591<T> blockEntityType) {
        // Child and error states get no ticker at all, so per screen only the anchor's entity runs
        // tick().
        if (state.method_11654(STATE) != STATE_ANCHOR) {
            return null;
        }
        // Client levels get no ticker; the instanceof check skips any other block entity type at
        // the position.
        return level.field_9236 ? null : (lvl, pos, blockState, blockEntity) -> {
            if (blockEntity instanceof ScreenBlockEntity screenBlockEntity) {
                screenBlockEntity.tick();
            }
        };
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // The owner is only claimed for player placers, and only on the server.
        if (!level.field_9236 && placer instanceof class_1657 && level.method_8321(pos) instanceof ScreenBlockEntity screen) {
            screen.claimPlaced(placer.method_5667());
        }
        // Facing is captured now so the later refresh only touches screens turned the same way as
        // the placed block.
        if (!level.field_9236) {
            class_2350 facing = state.method_11654(FACING);
            ServerTickScheduler.schedule(() -> refreshScreens(level, pos, facing));
        }
    }

    private static void refreshScreens(class_1937 level, class_2338 changedPos, class_2350 facing) {
        // The six neighbours are visited first, then the changed position itself; for example a
        // north-facing block placed beside an east-facing screen leaves that screen's anchor
        // alone.
        for (class_2350 direction : class_2350.values()) {
            refreshScreenAt(level, changedPos.method_10093(direction), facing);
        }
        refreshScreenAt(level, changedPos, facing);
    }

    private static void refreshScreenAt(class_1937 level, class_2338 pos, class_2350 facing) {
        // Only server levels are refreshed. Positions whose chunk comes back null are skipped
        // rather than retried.
        if (!(level instanceof class_3218 serverLevel)) {
            return;
        }

        // Block coordinates become chunk coordinates by dividing by 16 and rounding down (x = 17
        // gives 1, x = -1 gives -1), and the chunk is fetched from the chunk manager.
        class_2818 chunk = serverLevel.method_14178().method_21730(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260()));
        if (chunk == null) {
            return;
        }

        class_2586 blockEntity = chunk.method_8321(pos);
        if (blockEntity instanceof ScreenBlockEntity screen && screen.method_11010().method_11654(FACING) == facing) {
            // A child position refreshes through its anchor, so the whole screen is rebuilt, not
            // just this block.
            ScreenBlockEntity anchor = screen.getAnchorEntity();
            if (anchor != null) {
                anchor.updateScreenStructure();
            }
        }
    }

    @Override
    public void method_9536(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 newState, boolean movedByPiston) {
        // Runs only when the block type changes and only on the server, so a change between STATE
        // values of the same block does none of this.
        if (state.method_26204() != newState.method_26204() && !level.field_9236) {
            class_2586 blockEntity = level.method_8321(pos);
            // The anchor position is read before findNewAnchor and the super call run, so the
            // deferred task still knows which anchor to refresh.
            class_2338 oldAnchorPos = blockEntity instanceof ScreenBlockEntity oldScreen ? oldScreen.getAnchorPos() : null;

            // Only an anchor is unregistered under its screen id and hands its role on through
            // findNewAnchor, while its entity is still readable.
            if (blockEntity instanceof ScreenBlockEntity screen && screen.isAnchor()) {
                ScreenRegistry.unregisterScreen(level, pos, screen.getScreenId());
                screen.findNewAnchor();
            }
            // Refresh the old anchor and the neighbouring screens on the next server tick
            ServerTickScheduler.schedule(() -> {
                if (oldAnchorPos != null) {
                    // The facing comes from the old state, since by the time this runs the block
                    // at pos has already been replaced.
                    refreshScreenAt(level, oldAnchorPos, state.method_11654(FACING));
                }
                refreshScreens(level, pos, state.method_11654(FACING));
            });
        }
        // Called last in every case, so the block entity is still there for the reads above.
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Override
    public @NotNull class_265 method_9530(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos, @NotNull class_3726 pContext) {
        // Outline, collision and the third shape are all one full 16x16x16 cube, whatever the
        // state.
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    @Override
    public @NotNull class_265 method_9549(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos, @NotNull class_3726 pContext) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    @Override
    public @NotNull class_265 method_9584(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }
}
