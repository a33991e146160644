/*
 * A slow, high-health mob that runs two cooldowns against its living target on the server. She
 * stirs when method_5858 to the target is below 144 and applies a steam effect when it is below
 * 36. stir() can also be called from outside: it checks the same cooldown and side, plays the
 * "stir" one-shot, applies one effect to herself and applies three to a player target.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/**
 * Espressona Signora — stirs the spoon to speed herself up and debuff her
 * player target. Very tanky.
 */
public class EspressonaEntity extends BrainrotEntity {

    /**
     * Both cooldowns start at 0, so the first tick with a live target close enough can stir and
     * steam at once.
     */
    private int stirCooldown = 0;
    private int steamCooldown = 0;

    public EspressonaEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    /**
     * 80 health and 0.6 knockback resistance make her very tanky.
     */
    public static class_5132 attributes() { return baseAttributes(80.0, 7.0, 0.22, 48.0, 0.6).method_26866(); }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 0.5));
        // The entries mirror the base method except for 0.5 instead of 0.7, 40.0 instead of 12.0,
        // and no field_6185 entry at 1.
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 40.0f));
        this.field_6201.method_6277(9, new class_1376(this));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    protected boolean supports(String trigger) {
        // The override keeps the base attack and jumpscare and adds roar and stir, so scare()
        // still works for her.
        return "attack".equals(trigger) || "jumpscare".equals(trigger) || "roar".equals(trigger) || "stir".equals(trigger);
    }

    /** Signature move: buffs herself and debuffs a player target. */
    public void stir() {
        // Client calls and calls made during the cooldown return early. The cooldown is set before
        // anything else, so 200 server ticks pass between stirs no matter who calls.
        if (stirCooldown > 0 || this.method_37908().method_8608()) return;
        stirCooldown = 200;
        playOneShot("stir", 28);
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.STIR_ESPRESSONA, class_3419.field_15251, 0.9f, 1.0f);
        // Her own effect uses 120 and 1. The player effects use 160, 100 and 120 as their first
        // numbers, and a non-player target gets none of them.
        this.method_6092(new class_1293(class_1294.field_5904, 120, 1));
        class_1309 t = this.method_5968();
        if (t instanceof class_1657 p) {
            p.method_6092(new class_1293(class_1294.field_5911, 160, 1));
            p.method_6092(new class_1293(class_1294.field_5899, 100, 0));
            p.method_6092(new class_1293(class_1294.field_5916, 120, 0));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) return;
        if (stirCooldown > 0) stirCooldown--;
        if (steamCooldown > 0) steamCooldown--;

        class_1309 t = this.method_5968();
        // The cooldowns keep falling without a target, but nothing fires while the target is null
        // or method_5805() is false.
        if (t == null || !t.method_5805()) return;
        // A target below 36 also passes the 144 check, so when both cooldowns are zero a single
        // tick runs stir() and the steam effect together.
        if (stirCooldown <= 0 && this.method_5858(t) < 12 * 12) stir();
        if (steamCooldown <= 0 && this.method_5858(t) < 36) {
            // Steam has its own 80-tick cooldown. Its effect reuses field_5911 from stir() with
            // the values 100 and 0, and unlike stir() it applies to any live target, not only
            // players.
            steamCooldown = 80;
            t.method_6092(new class_1293(class_1294.field_5911, 100, 0));
        }
    }

    @Override
    protected class_3414 method_5994() { return ModSounds.STIR_ESPRESSONA; }
    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.CHIME_EVIL; }
    @Override
    protected class_3414 method_6002() { return ModSounds.STIR_ESPRESSONA; }
}
