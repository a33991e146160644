package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/**
 * Vaca Saturno Saturnita — a floating cow that never attacks.
 *
 * It drifts in a slow circle high above the nearest player and moos
 * every 300 ticks.
 */
public class VacaEntity extends BrainrotEntity {
    private double orbitAngle;

    public VacaEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5875(true); // no gravity
    }

    public static class_5132 attributes() {
        return baseAttributes(80, 0, 0.18, 96, 1.00)
                .method_26866();
    }

    @Override
    protected void method_5959() {
        // No attack goals — Vaca only watches players.
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 64));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) return;
        // Follows only players within 96 blocks; with no player in range it stays put, since
        // gravity is off.
        class_1657 near = this.method_37908().method_18460(this, 96);
        if (near == null) return;

        // At 0.008 radians per tick one full circle takes about 785 ticks.
        orbitAngle += 0.008; // slow orbit
        double radius = 26.0;
        double tx = near.method_23317() + Math.cos(orbitAngle) * radius;
        double tz = near.method_23321() + Math.sin(orbitAngle) * radius;
        // The target point is 26 blocks above the player and 26 blocks out horizontally on the
        // circle.
        double ty = near.method_23318() + 26;
        // Moves 2% of the remaining gap each tick, so it eases toward the orbit point rather than
        // jumping there; a 50-block gap gives a step of 1 block.
        class_243 to = new class_243(tx - method_23317(), ty - method_23318(), tz - method_23321()).method_1021(0.02);
        this.method_18799(to);

        // Age-based timing, so the first moo can play as soon as it is spawned, at age 0.
        if (this.field_6012 % 300 == 0) {
            this.method_37908().method_8396(null, this.method_24515(), ModSounds.MOO_SATURN, class_3419.field_15251, 0.7F, 0.9F);
        }
    }

    // Vaca has no melee behaviour — override attack hook to never hit.
    @Override
    public boolean method_6121(class_1297 target) {
        // Returning false means melee attempts never deal damage, even if some other goal chooses
        // a target.
        return false;
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.MOO_SATURN;
    }

    @Override
    protected class_3414 method_6011(class_1282 s) {
        return ModSounds.MOO_SATURN;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.MOO_SATURN;
    }
}
