package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Trippi Troppi — a shrimp-cat recruit that never attacks. */
public class TrippiEntity extends BrainrotEntity {
    public TrippiEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(40.0, 0.0, 0.24, 40.0, 0.3).method_26866(); }

    @Override
    protected void method_5959() {
        // A recruit: no attack or target goals, it only wanders and watches.
        this.field_6201.method_6277(7, new class_1394(this, 0.6));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 12.0f));
    }
}
