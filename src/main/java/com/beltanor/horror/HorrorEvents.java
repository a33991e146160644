/*
 * Runs the horror beats that a director calls on the server, each taking the world, a target
 * player and the shared HorrorState. Most beats pick a spot around the player, spawn a mod entity
 * there, hand it to HorrorDirector.persist and turn it to face the player. They then play a sound
 * and may push jumpscare, shake, vignette or subtitle packets through ModPackets. Short-lived
 * appearances schedule their own removal with HorrorDirector.afterTicks. Dispatcher beats
 * (raidStrike, betrayalBeat, beltanorPressure) roll one number and branch on thresholds into
 * private helpers. HorrorState is read and written along the way: sanity, scareCooldown, phase,
 * bossDefeated, beltanorMerged and the three ending flags.
 */
package com.beltanor.horror;

import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.BallerinaEntity;
import com.beltanor.horror.entity.brainrot.BonecaEntity;
import com.beltanor.horror.entity.brainrot.CappuccinoEntity;
import com.beltanor.horror.entity.brainrot.EspressonaEntity;
import com.beltanor.horror.entity.brainrot.GiraffaEntity;
import com.beltanor.horror.entity.brainrot.PatapimEntity;
import com.beltanor.horror.entity.brainrot.ShpioniroEntity;
import com.beltanor.horror.entity.brainrot.TrippiEntity;
import com.beltanor.horror.entity.brainrot.BeltanorEntity;
import com.beltanor.horror.entity.brainrot.VacaEntity;
import com.beltanor.horror.item.ModItems;
import com.beltanor.horror.net.ModPackets;
import com.beltanor.horror.sound.ModSounds;
import com.beltanor.horror.state.HorrorState;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/**
 * The bigger scares. Each method is one beat the director can pull. Most beats catch
 * their own exceptions, so a scare that throws fails alone.
 */
public final class HorrorEvents {
    /**
     * No instances; every member is static and works only on the world, player and state passed
     * in.
     */
    private HorrorEvents() {}

    // ------------------------------------------------------------------ Tung / Chimpanzini

    /** A silhouette at the edge of vision — usually the watcher, sometimes the hammer. */
    public static void stalkerSilhouette(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // Positions are taken from the eye vector, so the spawn height starts at eye level
            // before the surface lookup below.
            class_243 eye = player.method_33571();
            // The angle comes from the random double times 2π, which picks a direction around the
            // player; with ang = π/2 the x offset is 0 and the z offset is the full distance.
            double ang = world.method_8409().method_43058() * Math.PI * 2;
            // Distance is 26 plus a random int draw bounded by 14, so the figure sits far out at
            // the edge of view rather than close by.
            double dist = 26 + world.method_8409().method_43048(14);
            class_2338 pos = class_2338.method_49637(eye.field_1352 + Math.cos(ang) * dist,
                    eye.field_1351, eye.field_1350 + Math.sin(ang) * dist);
            pos = world.method_8598(class_2902.class_2903.field_13203, pos);
            // If the block under the chosen spot is not solid ground, the beat ends quietly with
            // nothing spawned and nothing scheduled.
            if (!world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) return;

            // During phase 1 and 2 the watcher is always Tung; from phase 3 on, a random boolean
            // decides between Tung and Chimpanzini.
            boolean tung = state.phase <= 2 || world.method_8409().method_43056();
            var type = tung ? ModEntities.TUNG : ModEntities.CHIMPANZINI;
            // A null spawn result ends the beat before persist, the facing math or the sound run.
            class_1297 e = type.method_47821(world, pos, class_3730.field_16467);
            if (e == null) return;
            HorrorDirector.persist(e);
            e.method_5834(true);
            // Face the player.
            class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
            // Yaw is atan2(-dx, dz) in degrees on the normalized direction to the player: for d =
            // (0, 0, 1) it is 0, for d = (1, 0, 0) it is -90.
            e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));

            if (tung) BeltanorHorrorMod.playAt(world, pos, ModSounds.WHISPER_TUNG, 0.8f, 0.85f);
            else BeltanorHorrorMod.playAt(world, pos, ModSounds.GIGGLE_CHIMP, 0.6f, 0.7f);

            // The lambda removes the figure after 100 plus a random draw bounded by 60 ticks. The
            // static sting plays only if the figure still passes the method_5805 check then, so
            // one already gone makes no sound.
            HorrorDirector.afterTicks(100 + world.method_8409().method_43048(60), server -> {
                if (e.method_5805()) {
                    e.method_31472();
                    world.method_8396(null, player.method_24515(), ModSounds.STATIC, class_3419.field_15251, 0.35f, 1.4f);
                }
            });
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] silhouette fizzled", ex);
        }
    }

    // ------------------------------------------------------------------ Udin

    /** Tralala or Udin out in the dark. At low sanity Udin jumps the player instead. */
    public static void huntStrike(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // At very low sanity the flute just comes to you.
            if (state.sanity < 30 && world.method_8409().method_43048(100) < 40) {
                jumpscareUdin(world, player, state);
                return;
            }
            class_243 eye = player.method_33571();
            double ang = world.method_8409().method_43058() * Math.PI * 2;
            // Fixed 18-block radius at a random angle, unlike the 26-plus range of the silhouette.
            class_2338 pos = class_2338.method_49637(eye.field_1352 + Math.cos(ang) * 18, eye.field_1351, eye.field_1350 + Math.sin(ang) * 18);
            pos = world.method_8598(class_2902.class_2903.field_13203, pos);
            var type = world.method_8409().method_43056() ? ModEntities.TRALALA : ModEntities.UDIN;
            class_1297 e = type.method_47821(world, pos, class_3730.field_16467);
            if (e == null) return;
            HorrorDirector.persist(e);
            BeltanorHorrorMod.playAt(world, pos, ModSounds.WHISPER_TRALALA, 0.9f, 0.8f);
            // Give up if the player has gotten more than 30 blocks away.
            HorrorDirector.afterTicks(200, server -> {
                // 900 is 30 squared, so the check compares squared distance. A mob still within 30
                // blocks after 200 ticks is left in the world.
                if (e.method_5805() && e.method_5858(player) > 900) e.method_31472();
            });
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] hunt fizzled", ex);
        }
    }

    /** Forced jumpscare: Udin materializes in their face, then vanishes again. */
    public static void jumpscareUdin(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // scareCooldown gates this scare only. It is set to 60 before anything spawns, so a
            // throw later in the method still blocks the next jumpscare.
            if (state.scareCooldown > 0) return;
            state.scareCooldown = 60;
            class_243 look = player.method_5828(1.0f);
            // Udin goes 2.2 blocks out along the look vector from the eye, so it lands in the
            // middle of the view. There is no surface lookup here and it can end up in the air.
            class_243 inFront = player.method_33571().method_1019(look.method_1021(2.2));
            class_2338 pos = class_2338.method_49638(inFront);
            // A failed spawn is tolerated: the screech, jumpscare packet, shake and sanity loss
            // below still happen.
            class_1297 e = ModEntities.UDIN.method_47821(world, pos, class_3730.field_16467);
            if (e != null) {
                HorrorDirector.persist(e);
                e.method_5875(true);
                class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
                e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));
            }
            world.method_8396(null, player.method_24515(), ModSounds.SCREECH_UDIN, class_3419.field_15251, 1.0f, 0.95f);
            ModPackets.sendJumpscare(player, "udin", 28);
            ModPackets.sendShake(player, 28, 9.0f);
            // The 30-tick removal closes over e, which may be null, so the lambda checks for null
            // before touching it.
            HorrorDirector.afterTicks(30, server -> {
                if (e != null && e.method_5805()) e.method_31472();
            });
            // Sanity drops by 12 and is floored at 0; from 8 it goes to 0, not -4. It runs last,
            // so an exception earlier leaves sanity unchanged.
            state.sanity = Math.max(0, state.sanity - 12);
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] udin scare fizzled", ex);
        }
    }

    // ------------------------------------------------------------------ the Raid

    /** Opens a raid with the bomber's whistle at the focus player. */
    public static void startRaid(class_3218 world, HorrorState state) {
        // The player comes from HorrorDirector.focusPlayer, not from a parameter. With no focus
        // player the raid opens silently, and the state argument is unused.
        class_3222 player = HorrorDirector.focusPlayer(world);
        if (player == null) return;
        world.method_8396(null, player.method_24515(), ModSounds.BOMBER_WHISTLE, class_3419.field_15251, 1.0f, 0.8f);
    }

    /** One beat of an active raid: bomber run, time stutter, frost snap or tree breaker. */
    public static void raidStrike(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // Thresholds split one roll: below 35 is a bomber run, 35 to 59 time stutter, 60 to 79
            // frost snap, and anything higher the tree breaker. The helpers have no try of their
            // own and rely on this catch.
            int roll = world.method_8409().method_43048(100);
            if (roll < 35) {
                bomberRun(world, player);
            } else if (roll < 60) {
                timeStutter(world, player);
            } else if (roll < 80) {
                frostSnap(world, player);
            } else {
                treeBreaker(world, player);
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] raid fizzled", ex);
        }
    }

    /** The bomber makes a pass overhead, loud enough to shake the screen. */
    private static void bomberRun(class_3218 world, class_3222 player) {
        // Each horizontal offset is a random int bounded by 21 minus 10, and the bomber is placed
        // 18 blocks above the player's block with no surface lookup.
        class_2338 pos = player.method_24515().method_10069(
                world.method_8409().method_43048(21) - 10, 18, world.method_8409().method_43048(21) - 10);
        class_1297 e = ModEntities.BOMBARDIRO.method_47821(world, pos, class_3730.field_16467);
        if (e != null) {
            HorrorDirector.persist(e);
            e.method_5875(true);
        }
        // The whistle and shake target the player's position, not the bomber, and still fire if
        // the spawn returned null.
        world.method_8396(null, player.method_24515(), ModSounds.BOMBER_WHISTLE, class_3419.field_15251, 1.0f, 1.0f);
        ModPackets.sendShake(player, 20, 4.0f);
    }

    /** Lirili's stomp: the player is slowed and weighed down, and she turns up nearby. */
    private static void timeStutter(class_3218 world, class_3222 player) {
        world.method_8396(null, player.method_24515(), ModSounds.STOMP_LIRILI, class_3419.field_15251, 1.0f, 0.6f);
        // Two effects of 60 ticks each, at amplifier 4 and 2. The same effect type with 140 ticks
        // at amplifier 2 is what frostSnap applies.
        player.method_6092(new class_1293(class_1294.field_5909, 60, 4, true, false));
        player.method_6092(new class_1293(class_1294.field_5901, 60, 2, true, false));
        class_2338 pos = player.method_24515().method_10069(6, 0, 6);
        pos = world.method_8598(class_2902.class_2903.field_13203, pos);
        class_1297 e = ModEntities.LIRILI.method_47821(world, pos, class_3730.field_16467);
        if (e != null) HorrorDirector.persist(e);
        ModPackets.sendSubtitles(player, "subtitles.beltanor-horror.stomp_lirili");
    }

    /** Frigo hits: the player slows, the ground around them freezes, and Frigo appears nearby. */
    private static void frostSnap(class_3218 world, class_3222 player) {
        world.method_8396(null, player.method_24515(), ModSounds.FREEZE_FRIGO, class_3419.field_15251, 0.9f, 1.0f);
        player.method_6092(new class_1293(class_1294.field_5909, 140, 2, true, false));
        // Frost ring around the player — only open spots with solid ground beneath.
        class_2338 feet = player.method_24515();
        // A 7 by 7 square from -3 to 3 on both axes, 49 spots in all, including the block the
        // player stands in. Only spots that are open and have solid ground below are replaced.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                class_2338 p = feet.method_10069(dx, 0, dz);
                if (world.method_8320(p).method_26215()
                        && world.method_8320(p.method_10074()).method_26212(world, p.method_10074()))
                    world.method_8501(p, class_2246.field_10477.method_9564());
            }
        }
        // Frigo goes to a fixed offset of -6, 4 from the player's feet, on the opposite side from
        // Lirili's 6, 6.
        class_2338 pos = feet.method_10069(-6, 0, 4);
        pos = world.method_8598(class_2902.class_2903.field_13203, pos);
        class_1297 e = ModEntities.FRIGO.method_47821(world, pos, class_3730.field_16467);
        if (e != null) HorrorDirector.persist(e);
    }

    /** Patapim spawns raging nearby with a roar. */
    private static void treeBreaker(class_3218 world, class_3222 player) {
        class_2338 pos = player.method_24515().method_10069(10, 0, 10);
        pos = world.method_8598(class_2902.class_2903.field_13203, pos);
        class_1297 e = ModEntities.PATAPIM.method_47821(world, pos, class_3730.field_16467);
        // The pattern check also covers a null spawn. Only a real PatapimEntity is set raging and
        // persisted.
        if (e instanceof PatapimEntity patapim) {
            patapim.setRaging(true);
            HorrorDirector.persist(patapim);
        }
        // The roar plays at the spawn spot and the shake is sent whether or not Patapim appeared.
        world.method_8396(null, pos, ModSounds.ROAR_PATAPIM, class_3419.field_15251, 1.0f, 0.8f);
        ModPackets.sendShake(player, 30, 5.0f);
    }

    // ------------------------------------------------------------------ pairs & triples

    /** Shpioniro hovers nearby, camera out, and snaps a photo. */
    public static void spySnapshot(class_3218 world, class_3222 player, HorrorState state) {
        try {
            class_243 eye = player.method_33571();
            double ang = world.method_8409().method_43058() * Math.PI * 2;
            // Radius 16 at a random angle and 4 blocks above eye height. There is no surface
            // lookup, so the spy hovers wherever that lands.
            class_2338 pos = class_2338.method_49637(eye.field_1352 + Math.cos(ang) * 16, eye.field_1351 + 4, eye.field_1350 + Math.sin(ang) * 16);
            class_1297 e = ModEntities.SHPIONIRO.method_47821(world, pos, class_3730.field_16467);
            if (e instanceof ShpioniroEntity spy) {
                HorrorDirector.persist(spy);
                e.method_5875(true);
                class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
                e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));
                // The player is handed to method_5980 before snapPhoto, so the photo call runs
                // with the player already set on the spy.
                spy.method_5980(player);
                spy.snapPhoto();
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] snapshot fizzled", ex);
        }
    }

    /** Boneca appears somewhere around the player and giggles. */
    public static void dollGiggle(class_3218 world, class_3222 player, HorrorState state) {
        try {
            class_243 eye = player.method_33571();
            double ang = world.method_8409().method_43058() * Math.PI * 2;
            // Same circle placement as the other random-angle beats, at a 12-block radius and then
            // moved to the surface.
            class_2338 pos = class_2338.method_49637(eye.field_1352 + Math.cos(ang) * 12, eye.field_1351, eye.field_1350 + Math.sin(ang) * 12);
            pos = world.method_8598(class_2902.class_2903.field_13203, pos);
            class_1297 e = ModEntities.BONECA.method_47821(world, pos, class_3730.field_16467);
            if (e instanceof BonecaEntity doll) {
                HorrorDirector.persist(doll);
                class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
                e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));
                doll.method_5980(player);
                doll.giggle();
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] giggle fizzled", ex);
        }
    }

    /** Giraffa appears nearby and howls; the screen darkens at the edges. */
    public static void starHowl(class_3218 world, class_3222 player, HorrorState state) {
        try {
            class_2338 pos = player.method_24515().method_10069(-12, 0, 8);
            pos = world.method_8598(class_2902.class_2903.field_13203, pos);
            class_1297 e = ModEntities.GIRAFFA.method_47821(world, pos, class_3730.field_16467);
            if (e instanceof GiraffaEntity giraffe) {
                HorrorDirector.persist(giraffe);
                class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
                e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));
                giraffe.method_5980(player);
                giraffe.stellarHowl();
                // The 160-tick vignette at 0.6 is sent only inside the branch, so a failed Giraffa
                // spawn leaves the screen unchanged.
                ModPackets.sendVignette(player, 160, 0.6f);
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] howl fizzled", ex);
        }
    }

    /** The hex: Espressona appears nearby and stirs her cup. */
    public static void espressoHex(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // Fixed 8, -8 offset, snapped to the surface. The state parameter is not read here.
            class_2338 pos = player.method_24515().method_10069(8, 0, -8);
            pos = world.method_8598(class_2902.class_2903.field_13203, pos);
            class_1297 e = ModEntities.ESPRESSONA.method_47821(world, pos, class_3730.field_16467);
            if (e instanceof EspressonaEntity cup) {
                HorrorDirector.persist(cup);
                class_243 d = player.method_19538().method_1020(e.method_19538()).method_1029();
                e.method_36456((float) (Math.atan2(-d.field_1352, d.field_1350) * 180 / Math.PI));
                cup.method_5980(player);
                cup.stir();
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] hex fizzled", ex);
        }
    }

    /** Makes sure Ballerina and Vaca are around, then an ambush, a warning or a gift. */
    public static void betrayalBeat(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // Both ensure calls run before the roll, so the warn and gift branches usually find a
            // Ballerina. If that spawn fails, the gift branch does nothing.
            ensureBallerina(world, player);
            ensureVaca(world, player);
            // Below 45 is the Cappuccino ambush, 45 to 74 a warning, and anything higher the gift.
            int roll = world.method_8409().method_43048(100);
            if (roll < 45) {
                assassinoStrike(world, player, state);
            } else if (roll < 75) {
                ballerinaWarn(world, player, state);
            } else {
                ballerinaGift(world, player, state);
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] betrayal fizzled", ex);
        }
    }

    /**
     * Spawns a Ballerina at 8, 8 from the player only when HorrorDirector.findBallerina finds none
     * within 64. Because the check runs first, repeated calls do not stack Ballerinas.
     */
    public static void ensureBallerina(class_3218 world, class_3222 player) {
        BallerinaEntity b =
                HorrorDirector.findBallerina(world, player.method_24515(), 64);
        if (b != null) return;
        class_2338 pos = player.method_24515().method_10069(8, 0, 8);
        pos = world.method_8598(class_2902.class_2903.field_13203, pos);
        class_1297 e = ModEntities.BALLERINA.method_47821(world, pos, class_3730.field_16467);
        if (e != null) HorrorDirector.persist(e);
    }

    private static void ensureVaca(class_3218 world, class_3222 player) {
        // The box is the player's block grown 128 each way, filtered by method_5805. Any matching
        // Vaca anywhere in that box stops a new spawn.
        List<VacaEntity> vacas = world.method_8390(
                VacaEntity.class,
                new class_238(player.method_24515()).method_1014(128), class_1297::method_5805);
        if (!vacas.isEmpty()) return;
        // Vaca is placed 30 blocks straight up with no surface lookup.
        class_2338 pos = player.method_24515().method_10069(0, 30, 0);
        class_1297 e = ModEntities.VACA.method_47821(world, pos, class_3730.field_16467);
        if (e != null) HorrorDirector.persist(e);
        // The moo plays whenever this method gets past the early return, even if the spawn itself
        // returned null.
        world.method_8396(null, player.method_24515(), ModSounds.MOO_SATURN, class_3419.field_15251, 0.8f, 0.9f);
    }

    private static void ensureTrippi(class_3218 world, class_3222 player) {
        // Same pattern as ensureVaca with a 96-block grow. It is reached only from
        // beltanorPressure after the boss is defeated.
        List<TrippiEntity> list = world.method_8390(
                TrippiEntity.class,
                new class_238(player.method_24515()).method_1014(96), class_1297::method_5805);
        if (!list.isEmpty()) return;
        class_2338 pos = player.method_24515().method_10069(-10, 0, 10);
        pos = world.method_8598(class_2902.class_2903.field_13203, pos);
        class_1297 e = ModEntities.TRIPPI.method_47821(world, pos, class_3730.field_16467);
        // Here the drown sound is tied to a successful spawn, unlike the moo in ensureVaca.
        if (e != null) {
            HorrorDirector.persist(e);
            world.method_8396(null, pos, ModSounds.DROWN_TRIPPI, class_3419.field_15251, 0.7f, 0.7f);
        }
    }

    private static void assassinoStrike(class_3218 world, class_3222 player, HorrorState state) {
        class_243 look = player.method_5828(1.0f);
        // 'Behind' is the player's feet position minus 2.5 times the look vector. Looking down
        // puts the spot above the player, and looking up puts it below.
        class_243 behind = player.method_19538().method_1020(look.method_1021(2.5));
        class_2338 pos = class_2338.method_49638(behind);
        class_1297 e = ModEntities.CAPPUCCINO.method_47821(world, pos, class_3730.field_16467);
        if (e instanceof CappuccinoEntity c) {
            c.setAmbushing(true);
            HorrorDirector.persist(c);
        }
        world.method_8396(null, player.method_24515(), ModSounds.SLASH_KATANA, class_3419.field_15251, 0.7f, 0.8f);
        // This line is a literal sentence, while the Ballerina messages pass message keys. The
        // false argument is the same one every chat send in this class uses.
        player.method_7353(class_2561
                .method_43470("He is behind you. Do not blink. RUN.")
                .method_27695(class_124.field_1079, class_124.field_1056), false);
    }

    private static void ballerinaWarn(class_3218 world, class_3222 player, HorrorState state) {
        world.method_8396(null, player.method_24515(), ModSounds.LULLABY_BALLERINA, class_3419.field_15251, 0.8f, 1.0f);
        player.method_7353(class_2561
                .method_43471("message.beltanor-horror.ballerina_warn")
                .method_27695(class_124.field_1076, class_124.field_1056), false);
        BallerinaEntity b =
                HorrorDirector.findBallerina(world, player.method_24515(), 64);
        if (b != null) b.playWarn();
        // The vignette is skipped while the jumpscare cooldown is still running. This method only
        // reads scareCooldown and never sets it.
        if (state.scareCooldown <= 0) {
            ModPackets.sendVignette(player, 200, 0.55f);
        }
    }

    private static void ballerinaGift(class_3218 world, class_3222 player, HorrorState state) {
        BallerinaEntity b =
                HorrorDirector.findBallerina(world, player.method_24515(), 64);
        // Without a Ballerina within 64, no dance, milk or sanity is given.
        if (b == null) return;
        b.playDance();
        world.method_8396(null, b.method_24515(), ModSounds.LULLABY_BALLERINA, class_3419.field_15251, 0.7f, 1.1f);
        player.method_7353(class_2561
                .method_43471("message.beltanor-horror.ballerina_gift")
                .method_27692(class_124.field_1076), false);
        // A gift of milk, and some sanity back.
        player.method_7270(new class_1799(ModItems.BALLERINA_MILK));
        // Sanity is capped at 100; from 90 it becomes 100, not 110.
        state.sanity = Math.min(100, state.sanity + 20);
    }

    // ------------------------------------------------------------------ Beltanor — pressure

    /** Spawns Beltanor and starts the merge, unless he is already out or defeated. */
    public static void startMerge(class_3218 world, HorrorState state) {
        class_3222 player = HorrorDirector.focusPlayer(world);
        if (player == null) return;
        // No respawn happens after defeat, and a second Beltanor never spawns while one is found.
        if (state.bossDefeated) return;
        if (HorrorDirector.findBeltanor(world) != null) return;

        world.method_8396(null, player.method_24515(), ModSounds.MERGE_BELTANOR, class_3419.field_15251, 1.0f, 0.9f);
        ModPackets.sendShake(player, 60, 6.0f);

        // The body spawns 24 blocks away.
        class_2338 center = player.method_24515().method_10069(0, 0, 24);
        center = world.method_8598(class_2902.class_2903.field_13203, center);
        // Spawned directly at the looked-up center. The offset is along +z only, so the spot does
        // not depend on which way the player faces.
        class_1297 e = ModEntities.BELTANOR.method_47821(world, center, class_3730.field_16467);
        if (e instanceof BeltanorEntity t) {
            HorrorDirector.persist(t);
            t.beginMerge(player);
            // The merged flag is set only when the spawn returns a BeltanorEntity, so a failed
            // spawn leaves it false.
            state.beltanorMerged = true;
        }
    }

    /** Background pressure while Beltanor walks / after defeat. Cheap, safe, varied. */
    public static void beltanorPressure(class_3218 world, class_3222 player, HorrorState state) {
        try {
            // Make sure the recruits are around.
            ensureBallerina(world, player);

            // After defeat, each pressure beat only keeps Ballerina and Trippi around. No boss
            // lookup, merge or scare runs.
            if (state.bossDefeated) {
                ensureTrippi(world, player);
                return;
            }

            BeltanorEntity boss =
                    HorrorDirector.findBeltanor(world);

            // No boss yet -> sometimes start the merge.
            if (boss == null && !state.bossDefeated) {
                // A roll below 25 tries a merge. startMerge repeats its own bossDefeated and
                // findBeltanor checks, so a race still cannot double-spawn.
                if (world.method_8409().method_43048(100) < 25) {
                    startMerge(world, state);
                }
                return;
            }

            // Set dressing while hunting.
            int roll = world.method_8409().method_43048(100);
            // Below 30 is a heartbeat, 30 to 49 a vignette, 50 to 64 a fake chat line, and 65 to
            // 79 a screech if the boss is close. 80 and above does nothing this beat.
            if (roll < 30) {
                world.method_8396(null, player.method_24515(), ModSounds.HEARTBEAT, class_3419.field_15251, 0.9f, 1.0f);
            } else if (roll < 50) {
                ModPackets.sendVignette(player, 160, 0.7f);
            } else if (roll < 65) {
                // Fake chat line in the player's own name.
                String[] fakes = {"<" + player.method_5477().getString() + "> did you hear that",
                        "<" + player.method_5477().getString() + "> its inside the house",
                        "<" + player.method_5477().getString() + "> TUNG TUNG TUNG"};
                // The index is a random int bounded by the array length, so adding a line to fakes
                // needs no other change.
                player.method_7353(class_2561.method_43470(
                        fakes[world.method_8409().method_43048(fakes.length)]), false);
            } else if (roll < 80 && boss != null && boss.method_5805() && boss.method_5858(player) < 256) {
                // 256 is 16 squared, so the screech fires only when a boss that passes method_5805
                // is within 16 blocks.
                world.method_8396(null, player.method_24515(), ModSounds.SCREECH_BELTANOR, class_3419.field_15251, 0.6f, 0.85f);
            }
        } catch (Exception ex) {
            BeltanorHorrorMod.LOGGER.warn("[BeltanorHorror] pressure fizzled", ex);
        }
    }

    // ------------------------------------------------------------------ endings

    /** Good ending: time jumps to morning, a lullaby plays and every horror mob is removed. */
    public static void endingGood(class_3218 world, class_3222 player, HorrorState state) {
        state.endingGood = true;
        HorrorDirector.cancelDelayed();
        // Morning of the current day.
        world.method_29199(world.method_8532() - world.method_8532() % 24000L + 1000L);
        BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.ending_good");
        // This lullaby uses a different sound category constant from every other sound in this
        // class.
        world.method_8396(null, player.method_24515(), ModSounds.LULLABY_BALLERINA, class_3419.field_15253, 1.0f, 1.2f);
        despawnAll(world);
    }

    /** Bad ending: the horror starts over from phase 1. */
    public static void endingBad(class_3218 world, class_3222 player, HorrorState state) {
        state.endingBad = true;
        BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.ending_bad");
        // Phase goes through HorrorDirector.setPhase and then is also written directly to 1.
        // Delayed tasks and spawned horror mobs are left in place, unlike the other two endings.
        HorrorDirector.setPhase(world, state, 1);
        state.phase = 1;
    }

    /** Secret ending: pending scares are cancelled, a chime plays and every horror mob is removed. */
    public static void endingSecret(class_3218 world, class_3222 player, HorrorState state) {
        state.endingSecret = true;
        HorrorDirector.cancelDelayed();
        BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.ending_secret");
        world.method_8396(null, player.method_24515(), ModSounds.CHIME_EVIL, class_3419.field_15251, 1.0f, 1.0f);
        despawnAll(world);
    }

    /**
     * Shared by the good and secret endings. Each matching entity in the one large box query is
     * removed.
     */
    private static void despawnAll(class_3218 world) {
        // Only entities whose type translation key starts with "entity.beltanor-horror" are
        // removed, so vanilla mobs inside the box survive. The box is centred on the block at
        // 0,-64,0 and grown 10000 blocks each way, so horror mobs beyond about ten thousand blocks
        // from the origin are left alone.
        for (class_1297 e : world.method_8390(class_1297.class,
                new class_238(new class_2338(0, -64, 0)).method_1014(10000),
                en -> en.method_5864().method_5882().startsWith("entity.beltanor-horror"))) {
            // Removal runs over the list returned by the query, so removing one entity does not
            // change which others are visited.
            e.method_31472();
        }
    }
}
