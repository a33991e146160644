/*
 * Defines the goose bomber as a plain brainrot that keeps all the shared goals and behaviour and
 * differs only in the five numbers its attributes method passes on.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Bombombini Gusini — a goose bomber, the crocodile's wingman. */
public class BombombiniEntity extends BrainrotEntity {
    public BombombiniEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(36.0, 6.0, 0.30, 56.0, 0.2).method_26866(); }
}
