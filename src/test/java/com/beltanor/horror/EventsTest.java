/*
 * Fires each story beat on the test world, either directly or through the director with a fixed
 * seed, and checks what the player sees and what spawns. The beats are the doll, the silhouette,
 * the spy, hunts and the Udin jumpscare, the raid's strikes, the betrayal beat, and the phase-five
 * merge and pressure. Helpers seed the world random, clear the client HUD and the log, search HUD
 * lines, read an effect's amplifier and read the block at a position.
 */
package com.beltanor.horror;

import static org.junit.jupiter.api.Assertions.*;

import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.*;
import com.beltanor.horror.net.ModPackets;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

class EventsTest extends GameTestBase {
    void seed(long s) { world.field_9229.method_43052(s); }

    // Moves the story to that day's phase as the director does, then runs intervals until the beat fires with the seed.
    void story(int day, int calls, long s) {
        night(day);
        // One second lets the director switch to the day's phase before any interval runs. The
        // first calls-1 intervals use whatever random state is present, and only the last is
        // seeded.
        HorrorDirector.onSecond(world);
        for (int i = 1; i < calls; i++) HorrorDirector.onInterval(world);
        seed(s);
        HorrorDirector.onInterval(world);
    }

    void clearHud() {
        // Zero-length jumpscare and vignette packets wipe any overlay an earlier step left, so
        // later hud checks see only new output.
        ModPackets.sendJumpscare(player, "udin", 0);
        ModPackets.sendVignette(player, 0, 0);
        Main.LOG.clear();
    }

    static boolean hud(String s) { return Main.LOG.stream().anyMatch(l -> l.startsWith("[hud]") && l.contains(s)); }

    /**
     * Amplifier of that effect on the player, which starts at 0 for level one.
     */
    int amp(class_1291 e) { return player.method_6112(e).method_5578(); }

    class_2248 block(int x, int y, int z) { return world.method_8320(new class_2338(x, y, z)).method_26204(); }

    @Test
    void phaseOneNightBringsTheGigglingDoll() {
        story(1, 4, 4);
        BonecaEntity b = all(BonecaEntity.class).get(0);
        assertTrue(b.method_17326() && seen("[sound] beltanor-horror:giggle_chimp"));
        assertEquals("blink", lastAnim(b));
        var l = b.method_5828(1);
        double dx = player.method_23317() - b.method_23317(), dz = player.method_23321() - b.method_23321();
        // The look vector's dot product with the direction to the player must exceed 0.99 of the
        // distance, so the doll faces the player within about 8 degrees.
        assertTrue(l.field_1352 * dx + l.field_1350 * dz > 0.99 * Math.hypot(dx, dz));
    }

    @Test
    void silhouetteIsTungUntilPhaseThreeVanishesWithStaticAndNeedsSolidGround() {
        state.phase = 2;
        seed(1);
        HorrorEvents.stalkerSilhouette(world, player, state);
        TungEntity t = all(TungEntity.class).get(0);
        var at = t.method_24515(); // it walks to the player before it vanishes
        assertTrue(t.method_5851() && t.method_17326());
        // The silhouette is alive after 99 ticks and gone, with a static sound, by 159.
        tick(99);
        assertTrue(t.method_5805());
        assertFalse(seen("[sound] beltanor-horror:static"));
        tick(60);
        assertFalse(t.method_5805());
        assertTrue(seen("[sound] beltanor-horror:static"));
        state.phase = 3;
        seed(1);
        HorrorEvents.stalkerSilhouette(world, player, state);
        ChimpanziniEntity c = all(ChimpanziniEntity.class).get(0);
        // Same seed, same spot: in phase 3, Chimpanzini takes Tung's place.
        assertEquals(at, c.method_24515());
        // Removed before its timer runs out, it makes no static.
        c.method_31472();
        Main.LOG.clear();
        tick(160);
        assertFalse(seen("[sound] beltanor-horror:static"));
        // With that block at the spot, the same seed spawns nothing.
        world.method_8501(at, class_2246.field_10477.method_9564());
        seed(1);
        HorrorEvents.stalkerSilhouette(world, player, state);
        assertFalse(seen("[spawn]"));
    }

    @Test
    void phaseTwoSpySnapsAPhoto() {
        story(3, 4, 12);
        ShpioniroEntity s = all(ShpioniroEntity.class).get(0);
        assertTrue(s.method_5740() && s.method_17326() && player.method_6059(class_1294.field_5919));
        // Day 3 with seed 12 gives a Shpioniro that targets the player and plays its snap.
        assertEquals(player, s.method_5968());
        assertEquals("snap", lastAnim(s));
    }

    @Test
    void huntGivesUpOnlyPastThirtyBlocks() {
        HorrorEvents.huntStrike(world, player, state);
        HorrorEvents.huntStrike(world, player, state);
        var h = all(BrainrotEntity.class);
        assertEquals(2, h.size());
        for (var e : h) {
            assertTrue(e instanceof TralalaEntity || e instanceof UdinEntity);
            // Each hunter arrives about 18 blocks away, give or take one block.
            assertEquals(18, Math.sqrt(e.method_5858(player)), 1);
        }
        h.get(0).method_5814(40.5, 64, 0.5);
        h.get(0).method_5977(true); // kept out there
        // The one held at 40 blocks, past 30, is removed after 200 ticks; the other stays.
        tick(199);
        assertTrue(h.get(0).method_5805());
        tick(1);
        assertFalse(h.get(0).method_5805());
        assertTrue(h.get(1).method_5805());
    }

    @Test
    void lowSanityHuntIsAnUdinJumpscareBehindACooldown() {
        clearHud();
        state.sanity = 20;
        seed(2);
        HorrorEvents.huntStrike(world, player, state);
        UdinEntity u = all(UdinEntity.class).get(0);
        assertTrue(u.method_23321() > 2 && u.method_5740());
        // Sanity 20 loses 12 and drops to 8, and the scare cooldown is set to 60.
        assertEquals(8, state.sanity);
        assertEquals(60, state.scareCooldown);
        tick(1);
        assertTrue(hud("textures/gui/jumpscare_udin.png"));
        // Within the cooldown, a second jumpscare changes nothing and spawns no Udin.
        HorrorEvents.jumpscareUdin(world, player, state);
        assertEquals(8, state.sanity);
        assertEquals(1, all(UdinEntity.class).size());
        state.scareCooldown = 0;
        // With the cooldown cleared, the next jumpscare takes 8 to 0, and sanity does not go
        // negative.
        HorrorEvents.jumpscareUdin(world, player, state);
        assertEquals(0, state.sanity);
        tick(28);
        assertTrue(u.method_5805());
        // The Udin lasts 30 ticks after the strike: alive at 29, gone at 30.
        tick(1);
        assertFalse(u.method_5805());
    }

    @Test
    void raidOpensWithTheWhistleAndGiraffaHowls() {
        clearHud();
        // Day 5 with eight intervals, the last seeded 12, opens the raid at phase 3.
        story(5, 8, 12);
        assertEquals(3, state.phase);
        assertTrue(seen("[sound] beltanor-horror:bomber_whistle"));
        GiraffaEntity g = all(GiraffaEntity.class).get(0);
        assertEquals("flare", lastAnim(g));
        tick(1);
        // The raid also sends a vignette, seen a tick later at alpha 0.52.
        assertTrue(hud("horror_vignette.png alpha 0.52"));
    }

    @Test
    void raidBeatsEachShowTheirResult() {
        HorrorEvents.espressoHex(world, player, state);
        for (var e : new class_1291[] {class_1294.field_5911, class_1294.field_5899, class_1294.field_5916})
            assertTrue(player.method_6059(e));
        Main.LOG.clear();
        seed(2);
        HorrorEvents.raidStrike(world, player, state);
        BombardiroEntity b = all(BombardiroEntity.class).get(0);
        // Seed 2 gives the bomber at y 82, along with its whistle.
        assertTrue(b.method_23318() == 82 && b.method_5740() && seen("[sound] beltanor-horror:bomber_whistle"));
        seed(7);
        HorrorEvents.raidStrike(world, player, state);
        // Seed 7 brings Lirili and two effects at amplifiers 4 and 2.
        assertEquals(4, amp(class_1294.field_5909));
        assertEquals(2, amp(class_1294.field_5901));
        assertTrue(all(LiriliEntity.class).size() == 1 && seen("[actionbar] Lirili stomps"));
        world.method_8501(new class_2338(2, 64, 2), class_2246.field_10340.method_9564());
        world.method_8501(new class_2338(-3, 63, 3), class_2246.field_10124.method_9564());
        seed(4);
        // Seed 4 brings Frigo. Of the three spots, the empty one with ground below turns to that
        // block, the stone one stays stone, and the one over air stays air.
        HorrorEvents.raidStrike(world, player, state);
        assertEquals(2, amp(class_1294.field_5909));
        assertEquals(class_2246.field_10477, block(3, 64, -3));
        assertEquals(class_2246.field_10340, block(2, 64, 2));
        assertEquals(class_2246.field_10124, block(-3, 64, 3));
        assertEquals(1, all(FrigoEntity.class).size());
        seed(1);
        HorrorEvents.raidStrike(world, player, state);
        // Seed 1 brings Patapim, roaring and carrying an effect of its own.
        PatapimEntity p = all(PatapimEntity.class).get(0);
        assertEquals("roar", lastAnim(p));
        assertTrue(p.method_6059(class_1294.field_5904));
    }

    @Test
    void betrayalKeepsRecruitsAroundAndCappuccinoAmbushes() {
        story(7, 4, 12);
        assertEquals(1, all(BallerinaEntity.class).size());
        assertEquals(1, all(VacaEntity.class).size());
        CappuccinoEntity c = all(CappuccinoEntity.class).get(0);
        // Cappuccino appears on the lower-z side of the player with an effect on itself and
        // targets the player.
        assertTrue(c.method_23321() < player.method_23321() && c.method_6059(class_1294.field_5904));
        assertEquals(player, c.method_5968());
        assertTrue(seen("[chat] He is behind you. Do not blink. RUN."));
    }

    @Test
    void betrayalRadiiWarningAndGift() {
        spawn(ModEntities.BALLERINA, 100, 0);
        spawn(ModEntities.VACA, 100, 0);
        clearHud();
        state.scareCooldown = 5;
        seed(4);
        HorrorEvents.betrayalBeat(world, player, state);
        // A Ballerina 100 blocks off does not count, so a second one appears; the Vaca at 100 does
        // count, so none is added.
        assertEquals(2, all(BallerinaEntity.class).size());
        assertEquals(1, all(VacaEntity.class).size());
        BallerinaEntity b = HorrorDirector.findBallerina(world, player.method_24515(), 64);
        assertEquals("warn", lastAnim(b));
        assertTrue(seen("[chat] Ballerina whispers"));
        tick(1);
        // A scare cooldown of 5 holds the vignette back.
        assertFalse(hud("horror_vignette"));
        state.scareCooldown = 0;
        seed(4);
        HorrorEvents.betrayalBeat(world, player, state);
        tick(1);
        // With the cooldown at 0, the same seed shows the vignette at alpha 0.47.
        assertTrue(hud("horror_vignette.png alpha 0.47"));
        state.sanity = 90;
        seed(1);
        // Seed 1 at sanity 90 makes the nearby Ballerina dance, restores sanity to 100 and gives
        // one ballerina milk, with no new Ballerina spawned.
        HorrorEvents.betrayalBeat(world, player, state);
        assertEquals("dance", lastAnim(b));
        assertEquals(100, state.sanity);
        assertTrue(seen("[item] 1 beltanor-horror:ballerina_milk"));
        assertEquals(2, all(BallerinaEntity.class).size());
    }

    @Test
    void phaseFivePressureStartsTheMergeOnceAndNeverAfterDefeat() {
        state.phase = 5;
        seed(2);
        // At phase 5, one interval with seed 2 brings a Ballerina and starts the merge.
        HorrorDirector.onInterval(world);
        assertEquals(1, all(BallerinaEntity.class).size());
        assertTrue(state.beltanorMerged);
        // A second startMerge still leaves a single Beltanor.
        HorrorEvents.startMerge(world, state);
        assertEquals(1, all(BeltanorEntity.class).size());
        all(BeltanorEntity.class).get(0).method_31472();
        state.bossDefeated = true;
        // Once the boss is defeated, startMerge spawns none.
        HorrorEvents.startMerge(world, state);
        assertTrue(all(BeltanorEntity.class).isEmpty());
    }

    @Test
    void afterDefeatPressureKeepsBallerinaAndTrippiWithoutSetDressing() {
        state.bossDefeated = true;
        spawn(ModEntities.BELTANOR, 0, 10);
        HorrorEvents.beltanorPressure(world, player, state);
        Main.LOG.clear();
        seed(2);
        // After defeat, the second pressure call prints nothing and leaves one Ballerina and one
        // Trippi.
        HorrorEvents.beltanorPressure(world, player, state);
        assertTrue(Main.LOG.isEmpty());
        assertEquals(1, all(BallerinaEntity.class).size());
        assertEquals(1, all(TrippiEntity.class).size());
    }
}
