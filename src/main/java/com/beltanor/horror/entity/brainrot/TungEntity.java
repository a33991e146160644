package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Tung Tung Tung Sahur — a log with a bat that knocks at night. */
public class TungEntity extends BrainrotEntity {
    public TungEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(40.0, 6.0, 0.28, 48.0, 0.3).method_26866(); }
}
