package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Cappuccino Assassino — a coffee-cup assassin who strikes from behind. */
public class CappuccinoEntity extends BrainrotEntity {
    public CappuccinoEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(28.0, 7.0, 0.34, 48.0, 0.0).method_26866(); }

    public void setAmbushing(boolean ambushing) {
        if (ambushing) {
            // No player in reach leaves the target as it was; the burst still fires.
            class_1657 p = this.method_37908().method_18460(this, 16);
            if (p != null) this.method_5980(p);
            this.method_6092(new class_1293(class_1294.field_5904, 60, 1));
        } else {
            this.method_5980(null);
        }
    }
}
