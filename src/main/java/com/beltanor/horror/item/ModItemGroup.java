/*
 * Builds one creative item group and registers it under KEY, whose id is
 * beltanor-horror:brainrots. The icon and the entry list are lambdas, so they read the ModItems
 * and ModBlocks fields only when the builder or the game calls them, not when register() runs.
 * Those fields must be assigned by then; ModItems.register arranges this by calling register()
 * after its last assignment. Entries are added in the order written below.
 */
package com.beltanor.horror.item;

import com.beltanor.horror.block.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Custom creative tab. The icon is the Sahur Bat.
 */
public final class ModItemGroup {

    private ModItemGroup() {}

    /**
     * Built once when the class loads, from class_7924.field_44688 and the id
     * beltanor-horror:brainrots. register() passes this same instance to method_39197, so this is
     * the only place the group's identifier is set.
     */
    public static final class_5321<class_1761> KEY = class_5321.method_29179(
            class_7924.field_44688, class_2960.method_60655("beltanor-horror", "brainrots")
    );

    public static void register() {
        // The icon supplier makes a new class_1799 from ModItems.SAHUR_BAT each time it is called,
        // so that field must be non-null whenever the supplier is invoked, not only when
        // register() runs.
        class_1761 group = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(ModItems.SAHUR_BAT))
                .method_47321(class_2561.method_43471("itemGroup.beltanor-horror.brainrots"))
                .method_47317((ctx, entries) -> {
                    // weapons / consumables / horror tools
                    entries.method_45421(ModItems.SAHUR_BAT);
                    entries.method_45421(ModItems.ASSASSINO_KATANA);
                    entries.method_45421(ModItems.BANANA);
                    entries.method_45421(ModItems.BALLERINA_MILK);
                    entries.method_45421(ModItems.SATURN_RING);
                    entries.method_45421(ModItems.TORN_NOTE);
                    entries.method_45421(ModItems.GOOSE_FUSE);
                    entries.method_45421(ModItems.ESPRESSO_SHOT);
                    entries.method_45421(ModItems.DROWNED_CREST);
                    entries.method_45421(ModItems.SPY_LENS);
                    entries.method_45421(ModItems.CRANK_KEY);
                    entries.method_45421(ModItems.STAR_HOOF);
                    entries.method_45421(ModItems.RITUAL_CANDLE);
                    // This is the only entry taken from ModBlocks rather than ModItems, so the
                    // block side must also have assigned ESPRESSO_ALTAR_ITEM before this callback
                    // runs.
                    entries.method_45421(ModBlocks.ESPRESSO_ALTAR_ITEM);
                    // spawn eggs
                    entries.method_45421(ModItems.TUNG_EGG);
                    entries.method_45421(ModItems.TRALALA_EGG);
                    entries.method_45421(ModItems.CAPPUCCINO_EGG);
                    entries.method_45421(ModItems.BALLERINA_EGG);
                    entries.method_45421(ModItems.BOMBARDIRO_EGG);
                    entries.method_45421(ModItems.LIRILI_EGG);
                    entries.method_45421(ModItems.CHIMPANZINI_EGG);
                    entries.method_45421(ModItems.PATAPIM_EGG);
                    entries.method_45421(ModItems.UDIN_EGG);
                    entries.method_45421(ModItems.FRIGO_EGG);
                    entries.method_45421(ModItems.VACA_EGG);
                    entries.method_45421(ModItems.BELTANOR_EGG);
                    entries.method_45421(ModItems.BOMBOMBINI_EGG);
                    entries.method_45421(ModItems.ESPRESSONA_EGG);
                    entries.method_45421(ModItems.TRIPPI_EGG);
                    entries.method_45421(ModItems.SHPIONIRO_EGG);
                    entries.method_45421(ModItems.BONECA_EGG);
                    entries.method_45421(ModItems.GIRAFFA_EGG);
                })
                .method_47324();

        // Each call to register() builds a new group object and registers it under the same KEY in
        // class_7923.field_44687.
        class_2378.method_39197(class_7923.field_44687, KEY, group);
    }
}
