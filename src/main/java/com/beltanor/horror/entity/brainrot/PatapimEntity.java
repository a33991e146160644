/*
 * Defines the forest giant as a brainrot with its own attribute numbers and a rage switch that
 * only acts when turned on.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

/** Brr Brr Patapim — a heavy forest giant that rages through the trees. */
public class PatapimEntity extends BrainrotEntity {
    public PatapimEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(80.0, 8.0, 0.24, 48.0, 0.9).method_26866(); }

    /**
     * A false argument returns at once and leaves any running effect in place. A true one roars
     * for 40 ticks and adds a 200-tick effect at amplifier 0, which is ten seconds at level one.
     */
    public void setRaging(boolean raging) {
        if (!raging) return;
        playOneShot("roar", 40);
        this.method_6092(new class_1293(class_1294.field_5904, 200, 0));
    }
}
