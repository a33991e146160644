/*
 * Tests the story director. It checks how phases follow the day, how joining players are greeted,
 * focused and synced, how sanity drains or recovers each second, when whispers play, how the
 * delayed-action queue orders and cancels work, which scare each phase's interval brings, the
 * knock, and that saved state reads back field for field. Helpers count log lines by prefix, add
 * players at a given x, and run onInterval several times from a fixed seed so random choices
 * repeat.
 */
package com.beltanor.horror;

import static com.beltanor.horror.client.BeltanorHorrorClient.*;
import static org.junit.jupiter.api.Assertions.*;

import com.beltanor.horror.state.HorrorState;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

class DirectorTest extends GameTestBase {
    /**
     * Counts log lines that start with the text, for checks that an event fired exactly once.
     */
    static long count(String start) {
        return Main.LOG.stream().filter(l -> l.startsWith(start)).count();
    }

    class_3222 join(int x) {
        class_3222 p = new class_3222(Main.server, world);
        p.method_5814(x, 64, 0);
        world.method_18213(p);
        return p;
    }

    void intervals(int n, long seed) {
        // The world's random is seeded once, then n intervals run in a row, so the same seed and n
        // repeat the same choices.
        world.field_9229.method_43052(seed);
        for (int i = 0; i < n; i++) HorrorDirector.onInterval(world);
    }

    @Test
    void phasesAdvanceByDay() {
        night(0);
        tick(20);
        assertEquals(0, state.phase);
        night(1);
        tick(20);
        assertEquals(1, state.phase);
        assertEquals(1, currentPhase());
        assertTrue(seen("[chat] Night 1.") && seen("[title] NIGHT 1"));
        Main.LOG.clear();
        // Jumping from night 1 to night 7 lands on phase 4 and announces only night 7; the nights
        // between are not replayed.
        night(7);
        tick(20);
        assertEquals(4, state.phase);
        assertTrue(seen("[chat] Night 7.") && seen("[spawn] Ballerina"));
        assertFalse(seen("[chat] Night 3") || seen("[chat] Night 5"));
        HorrorEvents.endingBad(world, player, state);
        // After the bad ending, night 9 counts as phase 1 again.
        night(9);
        tick(20);
        assertEquals(1, state.phase);
    }

    @Test
    void joinPlaysIntroOnceFocusesAndSyncs() {
        class_3222 p2 = join(5);
        state.phase = 2;
        state.sanity = 40;
        HorrorDirector.onPlayerJoin(world, p2);
        // The player who joined most recently becomes the focus.
        assertEquals(p2, HorrorDirector.focusPlayer(world));
        HorrorDirector.onPlayerJoin(world, player);
        // The welcome plays once for the world, even after two joins.
        assertEquals(1, count("[chat] Welcome."));
        assertEquals(player, HorrorDirector.focusPlayer(world));
        assertEquals(2, currentPhase());
        assertEquals(40, currentSanity());
    }

    @Test
    void sanityDrainsAtNightByPhaseLessInCompanyRecoversByDay() {
        state.phase = 1;
        night(0);
        tick(20);
        assertEquals(99, state.sanity);
        assertEquals(99, currentSanity());
        // Sanity lost per onSecond call at night, indexed by phase 0 to 5; for example, phase 4
        // takes 50 to 47.
        int[] drain = {0, 1, 2, 2, 3, 3};
        for (int p = 0; p <= 5; p++) {
            state.phase = p;
            state.sanity = 50;
            HorrorDirector.onSecond(world);
            assertEquals(50 - drain[p], state.sanity, "phase " + p);
        }
        class_3222 p2 = join(20);
        for (int p = 1; p <= 2; p++) {
            state.phase = p;
            state.sanity = 50;
            HorrorDirector.onSecond(world);
            // With another player 20 blocks off, the drain falls by one: phase 1 keeps 50 and
            // phase 2 drops to 49.
            assertEquals(51 - p, state.sanity, "company, phase " + p);
        }
        p2.method_5814(30, 64, 0);
        // Still at phase 2 but now alone, 28 falls to 26 with no effect, while 27 falls to 25 and
        // brings the effect.
        state.sanity = 28;
        HorrorDirector.onSecond(world);
        assertFalse(player.method_6059(class_1294.field_5916));
        state.sanity = 27;
        HorrorDirector.onSecond(world);
        assertTrue(player.method_6059(class_1294.field_5916));
        assertEquals(25, currentSanity());
        // By day, two seconds starting from 99 end at 100, not above it.
        world.method_29199(1000);
        state.sanity = 99;
        HorrorDirector.onSecond(world);
        HorrorDirector.onSecond(world);
        assertEquals(100, state.sanity);
        assertEquals(100, currentSanity());
    }

    @Test
    void whispersOnlyAtNightFromPhaseOne() {
        for (int[] c : new int[][] {{0, 14000}, {1, 1000}, {1, 14000}}) {
            // The director is reset between cases so one case's timers do not carry into the next,
            // and each case seeds the random the same way.
            HorrorDirector.reset();
            Main.LOG.clear();
            state.phase = c[0];
            world.method_29199(c[1]);
            world.field_9229.method_43052(18);
            tick(20);
            // Only phase 1 at tick 14000 whispers; phase 0 at night and phase 1 at tick 1000 stay
            // silent.
            assertEquals(c[0] == 1 && c[1] > 13000, seen("[sound] beltanor-horror:whisper_"));
        }
        assertTrue(seen("[chat] three... three... three..."));
    }

    @Test
    void schedulerKeepsOrderClampsAndDefersNewActions() {
        List<String> ran = new ArrayList<>();
        // Actions due after 0 or a negative count run on the next tick in the order queued, and
        // those due after 2 run on the second tick.
        HorrorDirector.afterTicks(2, s -> ran.add("a"));
        HorrorDirector.afterTicks(0, s -> ran.add("b"));
        HorrorDirector.afterTicks(2, s -> ran.add("c"));
        HorrorDirector.afterTicks(-3, s -> {
            ran.add("d");
            // Queued from inside a running action, e runs on the following tick after a and c, not
            // in the same pass.
            HorrorDirector.afterTicks(0, t -> ran.add("e"));
        });
        assertEquals(List.of(), ran);
        tick(1);
        assertEquals(List.of("b", "d"), ran);
        tick(1);
        assertEquals(List.of("b", "d", "a", "c", "e"), ran);
        HorrorDirector.afterTicks(1, s -> ran.add("f"));
        // Cancelling drops f before it can run.
        HorrorDirector.cancelDelayed();
        tick(1);
        assertEquals(5, ran.size());
    }

    @Test
    void eachPhaseHasItsIntervalScare() {
        // phases 1 and 2 count down only at night; 3 and 4 count by day too
        state.phase = 1;
        // With seed 18, four calls by day leave no knock and four more at night bring it.
        world.method_29199(1000);
        intervals(4, 18);
        night(0);
        assertFalse(seen("[sound] beltanor-horror:knock_door"));
        intervals(4, 18);
        assertTrue(seen("[sound] beltanor-horror:knock_door"));
        HorrorDirector.reset();
        state.phase = 2;
        world.method_29199(1000);
        intervals(4, 18);
        night(0);
        assertFalse(seen("[spawn] Shpioniro"));
        intervals(4, 18);
        assertTrue(seen("[spawn] Shpioniro"));
        HorrorDirector.reset();
        state.phase = 3;
        world.method_29199(1000);
        // Eight daytime intervals with seed 0 bring the bomber at phase 3.
        intervals(8, 0);
        assertTrue(seen("[spawn] Bombardiro"));
        HorrorDirector.reset();
        state.phase = 4;
        // Phase 4 fires after exactly 800 ticks, bringing both Ballerina and La Vaca.
        tick(799);
        assertFalse(seen("[spawn] Ballerina"));
        tick(1);
        assertTrue(seen("[spawn] Ballerina") && seen("[spawn] La Vaca"));
        state.phase = 5;
        // At phase 5, a single interval brings Tung Tung Tung Beltanor.
        intervals(1, 18);
        assertTrue(seen("[spawn] Tung Tung Tung Beltanor"));
    }

    @Test
    void knockHasCooldownSnapsTheLookAndSendsASilhouette() {
        HorrorDirector.knockEvent(world, player, state);
        // The second knock falls inside the cooldown, so there is one sound and one chat line.
        HorrorDirector.knockEvent(world, player, state);
        assertEquals(1, count("[sound] beltanor-horror:knock_door"));
        assertEquals(1, count("[chat] What was that?"));
        // The knock snaps the client view to yaw -180.
        assertEquals(-180f, Main.client.field_1724.method_36454(), 0.01f);
        tick(49);
        assertFalse(seen("[spawn] Tung"));
        // The Tung silhouette appears 50 ticks after the knock.
        tick(1);
        assertTrue(seen("[spawn] Tung"));
    }

    @Test
    void stateIsSavedAndReadBack() throws Exception {
        HorrorState s = state;
        // three rounds of bit patterns so no two boolean fields always share a value
        for (int r = 0; r < 3; r++) {
            int k = 0;
            for (Field f : HorrorState.class.getFields()) {
                // Ints get k*10+r and booleans get bit r of k, where k counts every field; for
                // example, k=6 gives false, true, true over the three rounds.
                if (f.getType() == int.class) f.setInt(s, ++k * 10 + r);
                else f.setBoolean(s, (++k >> r & 1) == 1);
            }
            // Forces a save, then get must return a separate object whose every public field
            // equals the value written.
            world.method_17983().method_125();
            HorrorState read = HorrorState.get(world);
            assertNotSame(s, read);
            for (Field f : HorrorState.class.getFields()) assertEquals(f.get(s), f.get(read), f.getName());
            s = read;
        }
    }
}
