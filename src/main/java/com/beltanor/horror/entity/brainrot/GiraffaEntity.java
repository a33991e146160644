package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/** Giraffa Celeste — a star giraffe that howls at the sky. */
public class GiraffaEntity extends BrainrotEntity {
    public GiraffaEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(45.0, 5.0, 0.26, 64.0, 0.3).method_26866(); }

    public void stellarHowl() {
        playOneShot("flare", 40);
        // There is no howl event of her own; a low evil chime stands in.
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.CHIME_EVIL, class_3419.field_15251, 1.0f, 0.5f);
    }
}
