/*
 * Defines the fridge camel as a plain brainrot that keeps the shared goals and behaviour and
 * differs only in the five numbers its attributes method passes on.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Frigo Camelo — a fridge camel that brings the frost. */
public class FrigoEntity extends BrainrotEntity {
    public FrigoEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(50.0, 5.0, 0.22, 40.0, 0.5).method_26866(); }
}
