/*
 * Creates the espresso altar block and its block item and registers both under the same id,
 * "beltanor-horror:espresso_altar", in two registries. The static fields stay null until register
 * runs, so code that reads them has to run after it.
 */
package com.beltanor.horror.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {

    public static class_2248 ESPRESSO_ALTAR;
    public static class_1792 ESPRESSO_ALTAR_ITEM;

    private ModBlocks() {}

    /**
     * The block is registered first because the item is built from the ESPRESSO_ALTAR value. The
     * lambda given to method_9631 returns 7 for every block state.
     */
    public static void register() {
        class_2960 id = class_2960.method_60655("beltanor-horror", "espresso_altar");
        ESPRESSO_ALTAR = class_2378.method_10230(class_7923.field_41175, id,
                new EspressoAltarBlock(class_4970.class_2251.method_9637().method_9629(4.0f, 9.0f).method_9631(state -> 7)));
        ESPRESSO_ALTAR_ITEM = class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(ESPRESSO_ALTAR, new class_1792.class_1793()));
    }
}
