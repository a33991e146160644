/*
 * Defines the crocodile bomber as a plain brainrot that keeps the shared goals and behaviour and
 * differs only in the five numbers its attributes method passes on.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Bombardiro Crocodilo — a heavy crocodile bomber. */
public class BombardiroEntity extends BrainrotEntity {
    public BombardiroEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(70.0, 8.0, 0.22, 64.0, 0.8).method_26866(); }
}
