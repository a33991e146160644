/*
 * Defines the spy pigeon as a brainrot with its own attribute numbers and a photo action. The
 * action combines an animation, a sound everyone nearby hears, and an effect on its current
 * target.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/** Shpioniro Golubiro — a light spy pigeon with a camera. */
public class ShpioniroEntity extends BrainrotEntity {
    public ShpioniroEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(24.0, 3.0, 0.30, 64.0, 0.0).method_26866(); }

    /**
     * Plays the 20-tick snap animation, then the shutter sound at the pigeon's block.
     */
    public void snapPhoto() {
        playOneShot("snap", 20);
        // A high-pitched burst of static is the shutter.
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.STATIC, class_3419.field_15251, 0.9f, 1.6f);
        // The effect lands only when the current target is a player; a null target or a non-player
        // target fails the pattern test, so the photo still sounds but affects no one.
        if (this.method_5968() instanceof class_1657 p) p.method_6092(new class_1293(class_1294.field_5919, 40, 0));
    }
}
