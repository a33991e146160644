package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Ballerina Cappuccina — a dancing recruit who warns and never attacks. */
public class BallerinaEntity extends BrainrotEntity {
    public BallerinaEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(30.0, 0.0, 0.26, 40.0, 0.0).method_26866(); }

    @Override
    protected void method_5959() {
        // A recruit: no attack or target goals, she only wanders and watches.
        this.field_6201.method_6277(7, new class_1394(this, 0.6));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 12.0f));
    }

    public void playWarn() { playOneShot("warn", 40); }

    public void playDance() { playOneShot("dance", 60); }
}
