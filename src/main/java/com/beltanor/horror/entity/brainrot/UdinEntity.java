/*
 * Defines a light melee brainrot. It chases at 1.5 times speed, and when idle it wanders and
 * watches players within 18 blocks. It fights back against whatever hurt it and otherwise targets
 * players. Its stats come from the shared base builder, with a first value of 30 against the
 * boss's 600. Ambient and hurt sounds use its screech, and death plays static.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;

/** Udin Din Din Dun — fast melee rusher. */
public class UdinEntity extends BrainrotEntity {
    public UdinEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132 attributes() {
        return baseAttributes(30, 8, 0.36, 56, 0.1).method_26866();
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.5, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 18));
        this.field_6185.method_6277(1, new class_1399(this));
        // Unlike the boss, which passes false here, this goal is built with true.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.SCREECH_UDIN;
    }

    @Override
    protected class_3414 method_6011(class_1282 s) {
        return ModSounds.SCREECH_UDIN;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.STATIC;
    }
}
