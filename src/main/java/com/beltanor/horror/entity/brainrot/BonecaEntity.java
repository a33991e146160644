/*
 * Defines the doll as a brainrot with its own attribute numbers and a giggle action that others
 * can trigger.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/** Boneca Ambalabu — a small doll that giggles in the dark. */
public class BonecaEntity extends BrainrotEntity {
    public BonecaEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(24.0, 4.0, 0.30, 40.0, 0.0).method_26866(); }

    /**
     * Plays the 20-tick blink animation and, at the doll's block, a giggle sound. The null player
     * means everyone near hears it, at volume 0.8 and a raised pitch of 1.3.
     */
    public void giggle() {
        playOneShot("blink", 20);
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.GIGGLE_CHIMP, class_3419.field_15251, 0.8f, 1.3f);
    }
}
