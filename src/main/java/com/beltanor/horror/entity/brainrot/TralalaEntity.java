package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Tralalero Tralala — a shark in sneakers, quick in the dark. */
public class TralalaEntity extends BrainrotEntity {
    public TralalaEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(32.0, 5.0, 0.34, 56.0, 0.1).method_26866(); }
}
