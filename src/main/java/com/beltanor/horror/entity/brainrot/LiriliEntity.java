/*
 * Defines the cactus elephant as a plain brainrot that keeps the shared goals and behaviour and
 * differs only in the five numbers its attributes method passes on.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Lirili Larila — a cactus elephant whose stomp stutters time. */
public class LiriliEntity extends BrainrotEntity {
    public LiriliEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(60.0, 6.0, 0.20, 48.0, 0.7).method_26866(); }
}
