/*
 * Keeps the shared state that drives the horror: a focused player id, three countdowns and a queue
 * of delayed server callbacks. onTick ages the queue and runs the callbacks that are due. onSecond
 * handles the scare cooldown, day-based phase changes, sanity and whispers. onInterval picks scare
 * events from HorrorEvents according to the phase. Per-world values such as phase, sanity,
 * cooldown and ending flags live in HorrorState, while the countdowns, the queue and the focus id
 * are static, shared by every world and restored only by reset(); setPhase resets the matching
 * countdown and pushes the new phase to clients before its start events run.
 */
package com.beltanor.horror;

import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.BallerinaEntity;
import com.beltanor.horror.entity.brainrot.BrainrotEntity;
import com.beltanor.horror.entity.brainrot.BeltanorEntity;
import com.beltanor.horror.net.ModPackets;
import com.beltanor.horror.sound.ModSounds;
import com.beltanor.horror.state.HorrorState;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/**
 * Central conductor of the horror. Owns day-based phases, the sanity system,
 * RNG whispers, and the per-tick countdown scheduler.
 */
public final class HorrorDirector {

    /**
     * Private constructor, since every member is static.
     */
    private HorrorDirector() {
    }

    /** The player the horror is currently focused on. */
    private static UUID activePlayer = null;

    /**
     * Seconds until the next whisper roll; starting at 0, the first onSecond with players
     * decrements it below zero and rolls at once.
     */
    private static int whisperTimer = 0;
    /**
     * Countdown in onInterval calls shared by phases 1, 2 and 4; the first event waits four
     * counted intervals.
     */
    private static int stalkTimer = 4;
    /**
     * Countdown used only by phase 3; the first raid event waits eight intervals.
     */
    private static int raidTimer = 8;

    // ------------------------------------------------------------------
    // Delayed scheduler (run lambdas a few ticks from now, in order)
    // ------------------------------------------------------------------

    private record DelayedAction(int ticksLeft, Consumer<MinecraftServer> run) {
    }

    /**
     * Pending callbacks in insertion order; records are immutable, so onTick replaces each entry
     * with a decremented copy instead of changing it.
     */
    private static final List<DelayedAction> DELAYED = new ArrayList<>();

    /**
     * Clamps the delay to at least 1, so zero or negative delays still wait for the next onTick.
     * Example: a delay of 3 becomes 2, then 1, and runs on the third onTick call.
     */
    public static void afterTicks(int ticks, Consumer<MinecraftServer> run) {
        DELAYED.add(new DelayedAction(Math.max(1, ticks), run));
    }

    /** Marks an entity as no-despawn. */
    public static void persist(class_1297 e) {
        if (e instanceof class_1308 mobEntity) {
            mobEntity.method_5971();
        }
    }

    /**
     * Due actions are collected first and run after the scan, so a callback that calls afterTicks
     * only appends to DELAYED and does not disturb the iterator; such new entries are first aged
     * on the next call.
     */
    public static void onTick(MinecraftServer server) {
        if (DELAYED.isEmpty()) {
            return;
        }
        List<DelayedAction> due = new ArrayList<>();
        ListIterator<DelayedAction> it = DELAYED.listIterator();
        while (it.hasNext()) {
            DelayedAction action = it.next();
            if (action.ticksLeft() <= 1) {
                due.add(action);
                it.remove();
            } else {
                // ListIterator.set swaps the entry in place, which is valid right after next().
                it.set(new DelayedAction(action.ticksLeft() - 1, action.run()));
            }
        }
        for (DelayedAction action : due) {
            action.run().accept(server);
        }
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------

    public static void reset() {
        // Restores the countdowns to the same starting values as their field initializers;
        // HorrorState is not touched.
        DELAYED.clear();
        activePlayer = null;
        whisperTimer = 0;
        stalkTimer = 4;
        raidTimer = 8;
    }

    /**
     * Drops only the pending callbacks; the countdowns and the focus player stay as they are.
     */
    public static void cancelDelayed() {
        DELAYED.clear();
    }

    public static void onPlayerJoin(class_3218 world, class_3222 player) {
        // Joins into any world other than this one return before the focus changes.
        if (world.method_27983() != class_1937.field_25179) {
            return;
        }
        // Each qualifying join moves the focus to the joining player.
        activePlayer = player.method_5667();
        HorrorState state = HorrorState.get(world);
        // introShown is kept in HorrorState, so the intro message and sound play once per world
        // state, not once per player.
        if (!state.introShown) {
            BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase0");
            BeltanorHorrorMod.playTo(player, ModSounds.WHISPER_TRALALA, 0.7f, 0.9f);
            state.introShown = true;
        }
        // Phase and sanity are sent on every qualifying join, so late joiners catch up even when
        // the intro is skipped.
        ModPackets.sendPhase(player, state.phase);
        ModPackets.sendSanity(player, state.sanity);
    }

    // ------------------------------------------------------------------
    // Per-second pulse: sanity drain/gain, phase timer, whispers
    // ------------------------------------------------------------------

    public static void onSecond(class_3218 world) {
        // With no players nothing runs, so the cooldown, sanity and whisper countdown stay frozen
        // while the world is empty.
        if (world.method_18456().isEmpty()) {
            return;
        }
        HorrorState state = HorrorState.get(world);
        // A good or secret ending stops this pulse entirely; a bad ending still lets sanity and
        // whispers run and only blocks phase advancement below.
        if (state.endingGood || state.endingSecret) {
            return;
        }

        if (state.scareCooldown > 0) {
            state.scareCooldown--;
        }

        // Example: a time of 50000 divided by 24000 gives day 2. Advancement is checked only when
        // that exceeds the stored dayCount, which is written first because maybeAdvancePhase reads
        // it.
        long day = world.method_8532() / 24000L;
        if (day > state.dayCount && state.phase < 5 && !state.endingBad) {
            state.dayCount = (int) day;
            maybeAdvancePhase(world, state);
        }

        drainSanity(world, state);

        // The countdown resets to 90 + 0..149, so 90 to 239 seconds, even when maybeWhisper then
        // declines to whisper.
        if (--whisperTimer <= 0) {
            whisperTimer = 90 + world.method_8409().method_43048(150);
            maybeWhisper(world, state);
        }
    }

    /** Per-phase scare scheduling. */
    public static void onInterval(class_3218 world) {
        // No scare runs without players or without a focus player.
        if (world.method_18456().isEmpty()) {
            return;
        }
        class_3222 player = focusPlayer(world);
        if (player == null) {
            return;
        }
        HorrorState state = HorrorState.get(world);
        if (state.endingGood || state.endingSecret) {
            return;
        }
        // Night gates only phases 1 and 2; phases 3 to 5 act day and night.
        boolean night = world.method_23886();

        switch (state.phase) {
            case 1 -> {
                // In phase 1 the countdown drops only at night and resets to 4 to 8; a roll of
                // 0–39 knocks (40%), 40–59 giggles (20%), and the rest shows the silhouette (40%).
                if (night && --stalkTimer <= 0) {
                    stalkTimer = 4 + world.method_8409().method_43048(5);
                    int roll = world.method_8409().method_43048(100);
                    if (roll < 40) {
                        knockEvent(world, player, state);
                    } else if (roll < 60) {
                        HorrorEvents.dollGiggle(world, player, state);
                    } else {
                        HorrorEvents.stalkerSilhouette(world, player, state);
                    }
                }
            }
            case 2 -> {
                if (night && --stalkTimer <= 0) {
                    // Phase 2 resets to 3 to 6 intervals; 30% spy snapshot, 70% hunt strike.
                    stalkTimer = 3 + world.method_8409().method_43048(4);
                    if (world.method_8409().method_43048(100) < 30) {
                        HorrorEvents.spySnapshot(world, player, state);
                    } else {
                        HorrorEvents.huntStrike(world, player, state);
                    }
                }
            }
            case 3 -> {
                // Phase 3 resets to 5 to 8 intervals; rolls split 20% howl, 15% hex and 65% raid
                // strike.
                if (--raidTimer <= 0) {
                    raidTimer = 5 + world.method_8409().method_43048(4);
                    int roll = world.method_8409().method_43048(100);
                    if (roll < 20) {
                        HorrorEvents.starHowl(world, player, state);
                    } else if (roll < 35) {
                        HorrorEvents.espressoHex(world, player, state);
                    } else {
                        HorrorEvents.raidStrike(world, player, state);
                    }
                }
            }
            case 4 -> {
                // Phase 4 reuses stalkTimer without the night check, resetting to 3 to 6
                // intervals.
                if (--stalkTimer <= 0) {
                    stalkTimer = 3 + world.method_8409().method_43048(4);
                    HorrorEvents.betrayalBeat(world, player, state);
                }
            }
            // Phase 5 calls beltanorPressure on every interval, with no countdown here.
            case 5 -> HorrorEvents.beltanorPressure(world, player, state);
            default -> {
            }
        }
    }

    // ------------------------------------------------------------------
    // Phase advancement
    // ------------------------------------------------------------------

    private static void maybeAdvancePhase(class_3218 world, HorrorState state) {
        // Thresholds are tested from index 5 down, so the highest phase whose start day is reached
        // wins, and several phases can be skipped at once along with their start messages. If no
        // threshold matches, next stays the current phase.
        int day = state.dayCount;
        int next = state.phase;
        if (day >= BeltanorHorrorMod.PHASE_START_DAY[5]) {
            next = 5;
        } else if (day >= BeltanorHorrorMod.PHASE_START_DAY[4]) {
            next = 4;
        } else if (day >= BeltanorHorrorMod.PHASE_START_DAY[3]) {
            next = 3;
        } else if (day >= BeltanorHorrorMod.PHASE_START_DAY[2]) {
            next = 2;
        } else if (day >= BeltanorHorrorMod.PHASE_START_DAY[1]) {
            next = 1;
        }
        // setPhase runs only on a change, so messages and start events are not repeated for the
        // same phase.
        if (next != state.phase) {
            setPhase(world, state, next);
        }
    }

    /**
     * Any int is accepted; values outside 1–5 still update the state and clients, but trigger no
     * message or event. Clearing scareCooldown lets the first scare of the new phase fire at once.
     */
    public static void setPhase(class_3218 world, HorrorState state, int phase) {
        state.phase = phase;
        state.scareCooldown = 0;
        if (phase == 1 || phase == 2 || phase == 4) {
            stalkTimer = 4;
        } else if (phase == 3) {
            raidTimer = 8;
        }

        // Clients learn the new phase before its start events run.
        for (class_3222 p : world.method_18456()) {
            ModPackets.sendPhase(p, phase);
        }

        switch (phase) {
            case 1 -> {
                BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase1");
            }
            case 2 -> {
                BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase2");
            }
            case 3 -> {
                BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase3");
                HorrorEvents.startRaid(world, state);
            }
            case 4 -> {
                BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase4");
                // The ballerina is ensured only if a focus player exists; otherwise it is skipped
                // here without retry.
                class_3222 player = focusPlayer(world);
                if (player != null) {
                    HorrorEvents.ensureBallerina(world, player);
                }
            }
            case 5 -> {
                BeltanorHorrorMod.broadcast(world, "message.beltanor-horror.phase5");
                class_3222 player = focusPlayer(world);
                if (player != null) {
                    HorrorEvents.ensureBallerina(world, player);
                }
                // startMerge runs even when no focus player is found.
                HorrorEvents.startMerge(world, state);
            }
            default -> {
            }
        }
    }

    // ------------------------------------------------------------------
    // Sanity
    // ------------------------------------------------------------------

    private static void drainSanity(class_3218 world, HorrorState state) {
        // By day sanity regains 1 per second up to 100 and is pushed only when it changes; in
        // phase 0 at night it neither rises nor falls.
        boolean day = world.method_8530();
        if (state.phase < 1 || day) {
            if (day && state.sanity < 100) {
                state.sanity = Math.min(100, state.sanity + 1);
                pushSanity(world, state);
            }
            return;
        }
        class_3222 player = focusPlayer(world);
        if (player == null) {
            return;
        }
        // Integer division gives drain 1 in phase 1, 2 in phases 2–3 and 3 in phases 4–5.
        int drain = 1 + state.phase / 2;
        // Counts players in a box extended 24 around the focus player's block; the focus player
        // counts itself, so a size of 1 or less means alone. Company lowers drain by one, so phase
        // 1 then drains nothing.
        boolean alone = world.method_8390(class_1297.class,
                new class_238(player.method_24515()).method_1014(24.0),
                e -> e instanceof class_3222).size() <= 1;
        if (!alone) {
            drain = Math.max(0, drain - 1);
        }
        if (drain > 0) {
            state.sanity = Math.max(0, state.sanity - drain);
            pushSanity(world, state);
            // At 25 or below, the effect built here is applied to the focus player again on every
            // draining second.
            if (state.sanity <= 25) {
                class_1293 nausea = new class_1293(class_1294.field_5916, 120, 0, true, false);
                player.method_6092(nausea);
            }
        }
    }

    /**
     * Sanity goes to every player in the world, not only the focus player.
     */
    private static void pushSanity(class_3218 world, HorrorState state) {
        for (class_3222 p : world.method_18456()) {
            ModPackets.sendSanity(p, state.sanity);
        }
    }

    private static void maybeWhisper(class_3218 world, HorrorState state) {
        // Whispers happen only at night from phase 1 on.
        if (state.phase < 1 || !world.method_23886()) {
            return;
        }
        class_3222 player = focusPlayer(world);
        if (player == null) {
            return;
        }
        // Chance is 25 + 8 per phase: 33 in phase 1, 65 in phase 5; a roll of 0–99 at or above it
        // skips.
        int chance = 25 + state.phase * 8;
        if (world.method_8409().method_43048(100) >= chance) {
            return;
        }
        boolean tralala = world.method_8409().method_43056();
        // The sound is a coin flip, with pitch between 0.85 and 1.15, chosen apart from the text
        // line.
        BeltanorHorrorMod.playTo(player, tralala ? ModSounds.WHISPER_TRALALA : ModSounds.WHISPER_TUNG,
                0.55f, 0.85f + world.method_8409().method_43057() * 0.3f);
        String[] lines = {
                "tralala... tralala...",
                "tung... tung... sahur...",
                "he remembers your name...",
                "don't answer the knocking...",
                "she sings so you can run...",
                "three... three... three..."
        };
        // One of the six lines is picked uniformly.
        BeltanorHorrorMod.whisper(player, lines[world.method_8409().method_43048(lines.length)]);
    }

    // ------------------------------------------------------------------
    // Events with cross-system state
    // ------------------------------------------------------------------

    public static void knockEvent(class_3218 world, class_3222 player, HorrorState state) {
        // scareCooldown drops once per second in onSecond, so setting 45 blocks another knock for
        // about 45 seconds of play with players present.
        if (state.scareCooldown > 0) {
            return;
        }
        state.scareCooldown = 45;
        class_243 look = player.method_5828(1.0f);
        // The point 3.5 units against the look vector, i.e. behind the player, rounded to a block
        // position for the sound.
        class_243 behind = player.method_19538().method_1020(look.method_1021(3.5));
        class_2338 knockPos = class_2338.method_49638(behind);
        BeltanorHorrorMod.playAt(world, knockPos, ModSounds.KNOCK_DOOR, 1.0f, 0.95f);
        // atan2 of the z and x offsets is turned to degrees and shifted by 90 to get a yaw; the
        // current pitch is sent back unchanged, so only the heading snaps.
        float yawToKnock = (float) (Math.atan2(behind.field_1350 - player.method_23321(),
                behind.field_1352 - player.method_23317()) * 180.0 / Math.PI) - 90.0f;
        ModPackets.sendLookSnap(player, yawToKnock, player.method_36455());
        player.method_7353(class_2561.method_43471("message.beltanor-horror.what_was_that"), false);
        // world, player and state are captured now, and the server argument is unused; the player
        // check and ending flags are read again when the callback runs, since they can change
        // during the 50 ticks.
        afterTicks(50, s -> {
            if (!player.method_31481() && !state.endingGood && !state.endingSecret) {
                HorrorEvents.stalkerSilhouette(world, player, state);
            }
        });
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    public static class_3222 focusPlayer(class_3218 world) {
        // Prefers the stored focus id; if it is null or not in this world, the first player
        // becomes the new focus, so a call for another world can move the shared focus.
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) {
            return null;
        }
        for (class_3222 p : players) {
            if (p.method_5667().equals(activePlayer)) {
                return p;
            }
        }
        activePlayer = players.get(0).method_5667();
        return players.get(0);
    }

    /**
     * When several match, the first in the returned list is chosen.
     */
    public static BallerinaEntity findBallerina(class_3218 world, class_2338 near, double radius) {
        List<BallerinaEntity> list = world.method_8390(BallerinaEntity.class,
                new class_238(near).method_1014(radius), e -> e.method_5805());
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The search box spans 10000 around (0, -64, 0) on each axis, so Beltanor entities farther out
     * are not found.
     */
    public static BeltanorEntity findBeltanor(class_3218 world) {
        List<BeltanorEntity> list = world.method_8390(BeltanorEntity.class,
                new class_238(new class_2338(0, -64, 0)).method_1014(10000.0), class_1297::method_5805);
        return list.isEmpty() ? null : list.get(0);
    }

    // ------------------------------------------------------------------
    // Brainrot spawn table by phase
    // ------------------------------------------------------------------

    public static void spawnForPhase(class_3218 world, class_2338 pos, int phase) {
        // Phases 1 and 2 pick each of three types with 1/3 chance, phase 3 each of seven with 1/7,
        // phase 4 two types 50/50, and any other phase, including 0 and 5, spawns TUNG.
        class_1299<? extends BrainrotEntity> type = switch (phase) {
            case 1 -> switch (world.method_8409().method_43048(3)) {
                case 0 -> ModEntities.TUNG;
                case 1 -> ModEntities.CHIMPANZINI;
                default -> ModEntities.BONECA;
            };
            case 2 -> switch (world.method_8409().method_43048(3)) {
                case 0 -> ModEntities.TRALALA;
                case 1 -> ModEntities.UDIN;
                default -> ModEntities.SHPIONIRO;
            };
            case 3 -> switch (world.method_8409().method_43048(7)) {
                case 0 -> ModEntities.BOMBARDIRO;
                case 1 -> ModEntities.LIRILI;
                case 2 -> ModEntities.PATAPIM;
                case 3 -> ModEntities.FRIGO;
                case 4 -> ModEntities.BOMBOMBINI;
                case 5 -> ModEntities.ESPRESSONA;
                default -> ModEntities.GIRAFFA;
            };
            case 4 -> world.method_8409().method_43056() ? ModEntities.CAPPUCCINO : ModEntities.ESPRESSONA;
            default -> ModEntities.TUNG;
        };
        // If the spawn returns null, persist does nothing, since instanceof is false for null.
        class_1297 e = type.method_47821(world, pos, class_3730.field_16467);
        persist(e);
    }
}
