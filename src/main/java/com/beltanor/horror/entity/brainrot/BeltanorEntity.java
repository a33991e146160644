/*
 * Runs a three-stage boss on the server side of each tick. While a merge countdown is active
 * nothing else happens; otherwise the remaining-health fraction drives the boss bar and the stage,
 * and the stage decides which timed attacks fire against the current player target. The slam,
 * summon and storm cooldowns are counters that drop by one per tick and are reset by the attack
 * that consumes them. Damage taken is scaled by the saved HorrorState, and death writes back into
 * that state, clears the bar and moves the clock to morning.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.HorrorDirector;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.net.ModPackets;
import com.beltanor.horror.sound.ModSounds;
import com.beltanor.horror.state.HorrorState;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;

/**
 * Tung Tung Tung Beltanor — a three-headed boss.
 *
 * Three phases keyed to remaining health; from the second phase on it summons
 * other brainrots, and in the last phase it periodically unleashes an echo storm.
 * Its death marks the boss as defeated and sets the time to morning.
 */
public class BeltanorEntity extends BrainrotEntity {
    /**
     * Only players added through the tracking hooks below see this bar; its fill is refreshed on
     * every tick that is not spent merging.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("BELTANOR")
                    .method_27695(class_124.field_1079, class_124.field_1067),
            class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);

    private boolean merging;
    private int mergeTicks;
    /**
     * Recomputed each tick from health, so healing back above a threshold moves it to a lower
     * stage and triggers the roar again.
     */
    private int stage = 1; // 1..3, follows remaining health

    /**
     * Cooldowns are in ticks and only count down outside a merge, so a merge pauses them. The
     * starting values delay the first summon by 200 ticks and the first slam by 80.
     */
    private int summonCooldown = 200;
    private int slamCooldown = 80;
    private int stormCooldown = 160;

    public BeltanorEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 200; // experience dropped on death
    }

    public static class_5132 attributes() {
        return baseAttributes(600, 14, 0.26, 96, 1.0).method_26866();
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.15, false));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 64));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, false));
    }

    @Override
    protected boolean supports(String trigger) {
        // The roar, attack and merge triggers are the ones this class plays itself; any other name
        // is refused.
        return "attack".equals(trigger) || "jumpscare".equals(trigger) || "roar".equals(trigger)
                || "merge".equals(trigger);
    }

    /** Freezes the boss for the merge animation; it roars once the animation ends. */
    public void beginMerge(class_3222 witness) {
        // The tick method reads this counter and clears both flags set below once it reaches zero.
        this.merging = true;
        this.mergeTicks = 60;
        this.method_5977(true);
        this.method_5684(true);
        triggerAnim("main", "merge");
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.MERGE_BELTANOR, class_3419.field_15251, 1.0F, 1.0F);
        ModPackets.sendShake(witness, 60, 6F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server, which is what lets the attack helpers cast the
        // world to the server world.
        if (this.method_37908().method_8608()) return;

        if (merging) {
            // Pre-decrement: with 60 set by beginMerge, the release happens on the 60th server
            // tick.
            if (--mergeTicks <= 0) {
                merging = false;
                this.method_5977(false);
                this.method_5684(false);
                playOneShot("roar", 40);
                this.method_37908().method_8396(null, this.method_24515(), ModSounds.SCREECH_BELTANOR, class_3419.field_15251, 1.0F, 0.8F);
            }
            // Returning here skips the bar, stage and cooldown updates for the whole merge.
            return;
        }

        // health-based boss bar + stage advancement
        float frac = this.method_6032() / this.method_6063();
        // Clamped so that a negative fraction never reaches the bar.
        bossBar.method_5408(Math.max(0, frac));
        // Example: 350 of 600 health gives 0.583, which is not above 0.66 but is above 0.33, so
        // the stage is 2. A fraction of exactly 0.66 already counts as stage 2.
        int wantStage = frac > 0.66F ? 1 : frac > 0.33F ? 2 : 3;
        if (wantStage != stage) {
            stage = wantStage;
            playOneShot("roar", 40);
            // Pitch rises with the stage: 0.9 on entering stage 2, 1.0 on stage 3, and 0.8 if
            // healing drops it back to stage 1.
            this.method_37908().method_8396(null, this.method_24515(), ModSounds.SCREECH_BELTANOR, class_3419.field_15251, 1.0F, 0.7F + stage * 0.1F);
            // Only a server-side player target gets the shake packet; other targets just hear the
            // roar.
            if (this.method_5968() instanceof class_3222 sp) ModPackets.sendShake(sp, 30, 5F);
        }

        if (slamCooldown > 0) slamCooldown--;
        if (summonCooldown > 0) summonCooldown--;
        if (stormCooldown > 0) stormCooldown--;

        if (this.method_5968() instanceof class_1657 target) {
            // The distance is squared, so below 64 means within 8 blocks. In stage 3 the slam
            // cooldown drops from 110 to 60 ticks.
            if (slamCooldown <= 0 && this.method_5858(target) < 64) {
                slamCooldown = stage == 3 ? 60 : 110;
                groundSlam(target);
            }
            // Summons start at stage 2. The cooldown is reset before spawning, so a failed spawn
            // still costs the full 340 or 220 ticks.
            if (stage >= 2 && summonCooldown <= 0) {
                summonCooldown = stage == 3 ? 220 : 340;
                summonEcho(target);
            }
        }

        // Unlike the slam and the summon, the storm needs no target and hits every nearby player.
        if (stage == 3 && stormCooldown <= 0) {
            stormCooldown = 180;
            echoStorm();
        }
    }

    private void echoStorm() {
        playOneShot("roar", 40);
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.SCREECH_BELTANOR, class_3419.field_15251, 1.2F, 0.6F);
        for (class_3222 sp : ((class_3218) this.method_37908()).method_18456()) {
            // 576 is 24 squared, so players within 24 blocks are hit. Darkness lasts 100 ticks and
            // nausea 120, both at amplifier 0.
            if (sp.method_5858(this) < 576) {
                sp.method_6092(new class_1293(class_1294.field_38092, 100, 0)); // darkness
                sp.method_6092(new class_1293(class_1294.field_5916, 120, 0)); // nausea
                ModPackets.sendShake(sp, 30, 6F);
                ModPackets.sendVignette(sp, 120, 0.75F);
            }
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 sw) {
            HorrorState state = HorrorState.get(sw);
            // Applied before the base damage handling, so a hit of 8 becomes 10 while the flag is
            // set.
            if (state.bossWeakened) amount *= 1.25F;
        }
        return super.method_5643(source, amount);
    }

    private void groundSlam(class_1657 target) {
        playOneShot("attack", 20);
        this.method_37908().method_8396(null, this.method_24515(), ModSounds.STOMP_LIRILI, class_3419.field_15251, 1.0F, 0.5F);
        if (target instanceof class_3222 sp) {
            ModPackets.sendShake(sp, 24, stage == 3 ? 8F : 5F);
            // The inner radius is 6 blocks (36 squared), so a target between 6 and 8 blocks away
            // is shaken but takes no damage or lift.
            if (this.method_5858(target) < 36) {
                // Deals 8 damage from a mob-attack source attributed to the boss, then pushes the
                // target upward by 0.6.
                target.method_5643(((class_3218) this.method_37908()).method_48963().method_48812(this), 8);
                target.method_5762(0, 0.6, 0);
            }
        }
    }

    /** Spawns a random brainrot near the boss. */
    private void summonEcho(class_1657 target) {
        class_3218 sw = (class_3218) this.method_37908();
        class_1299<?>[] options = {
                ModEntities.TUNG, ModEntities.TRALALA, ModEntities.UDIN, ModEntities.CHIMPANZINI
        };
        // Each listed type is equally likely.
        class_1299<?> type = options[sw.method_8409().method_43048(options.length)];
        // Picking 0 to 8 and subtracting 4 gives a horizontal offset of -4 to 4 blocks, one block
        // above the boss.
        class_2338 pos = this.method_24515().method_10069(sw.method_8409().method_43048(9) - 4, 1,
                sw.method_8409().method_43048(9) - 4);
        class_1297 e = type.method_47821(sw, pos, class_3730.field_16467);
        // Spawning can return null, in which case nothing is persisted and no static sound plays.
        if (e != null) {
            HorrorDirector.persist(e);
            sw.method_8396(null, pos, ModSounds.STATIC, class_3419.field_15251, 0.8F, 0.7F);
        }
    }

    // ---- boss bar plumbing ----
    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // The bar follows entity tracking, so it is shown only while a player is tracking the
        // boss.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    @Override
    public void method_6078(class_1282 source) {
        if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 sw) {
            // Removes the bar from every viewer before the base death logic runs.
            bossBar.method_14094();
            HorrorState state = HorrorState.get(sw);
            state.bossDefeated = true;
            // Epilogue dawn
            sw.method_29199(sw.method_8532() - (sw.method_8532() % 24000L) + 1000L);
            sw.method_8396(null, this.method_24515(), ModSounds.CHIME_EVIL, class_3419.field_15251, 1.0F, 1.3F);
            for (class_3222 p : sw.method_18456()) {
                p.method_7353(class_2561.method_43470("The three heads close their eyes. Somewhere, a music box plays... in tune.")
                        .method_27695(class_124.field_1080, class_124.field_1056), false);
                p.method_7353(class_2561.method_43470("But the knocking... you still hear it. Don't you?")
                        .method_27695(class_124.field_1079, class_124.field_1056), false);
            }
        }
        // The defeat flag and the messages are handled first, then the base death handling runs.
        super.method_6078(source);
    }

    @Override
    protected class_3414 method_5994() {
        // The ambient sound comes from another brainrot's set, while the hurt and death sounds
        // both use the boss screech.
        return ModSounds.WHISPER_TRALALA;
    }

    @Override
    protected class_3414 method_6011(class_1282 s) {
        return ModSounds.SCREECH_BELTANOR;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.SCREECH_BELTANOR;
    }
}
