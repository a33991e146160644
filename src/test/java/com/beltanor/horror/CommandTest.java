/*
 * Runs the /horror command against the test world and checks the state and entities each use
 * leaves. It covers spawning by name or by the current phase, scaring with the nearest brainrot,
 * and forcing each ending.
 */
package com.beltanor.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.BrainrotEntity;
import com.beltanor.horror.entity.brainrot.TungEntity;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;

class CommandTest extends GameTestBase {

    @Test
    void spawnByNameOrFromThePhaseTable() {
        Main.command("horror spawn tung");
        assertEquals(1, all(TungEntity.class).size());
        assertTrue(all(TungEntity.class).get(0).method_17326());
        // An unknown name prints the valid names and spawns nothing, so the count stays at 1.
        Main.command("horror spawn nobody");
        assertTrue(seen("[error] Unknown brainrot: nobody. Try one of [tung, tralala"));
        assertEquals(1, all(BrainrotEntity.class).size());
        state.phase = 3;
        // With no name given, the mob is picked for phase 3.
        Main.command("horror spawn");
        assertEquals(2, all(BrainrotEntity.class).size());
    }

    @Test
    void scareRunsOnTheNearestBrainrotOnly() {
        Main.command("horror scare");
        assertTrue(seen("[error] No brainrot within 16 blocks."));
        BrainrotEntity far = spawn(ModEntities.UDIN, 15, 0);
        BrainrotEntity near = spawn(ModEntities.TUNG, 3, 0);
        // Both mobs are within 16 blocks, but only the one at 3 blocks scares.
        Main.command("horror scare");
        assertTrue(seen("[chat] Tung Tung Tung Sahur scares."));
        assertTrue(near.isScaring());
        assertFalse(far.isScaring());
    }

    @Test
    void endingsThroughTheCommand() {
        spawn(ModEntities.TUNG, 5, 5);
        // The clock is at day 3, tick 15000. The good ending moves it back to tick 1000 of the
        // same day and clears every brainrot.
        world.method_29199(3 * 24000L + 15000L);
        Main.command("horror ending good");
        assertTrue(state.endingGood);
        assertEquals(3 * 24000L + 1000L, world.method_8532());
        assertTrue(all(BrainrotEntity.class).isEmpty());

        state.phase = 4;
        // The bad ending drops phase 4 back to 1 and shows the night-1 title.
        Main.command("horror ending bad");
        assertTrue(state.endingBad);
        assertEquals(1, state.phase);
        assertTrue(seen("[title] NIGHT 1"));

        int[] pending = {0};
        HorrorDirector.afterTicks(5, server -> pending[0]++);
        spawn(ModEntities.TUNG, 5, 5);
        // The secret ending also drops the action queued five ticks out, so after ten ticks it has
        // not run.
        Main.command("horror ending secret");
        tick(10);
        assertTrue(state.endingSecret);
        assertEquals(0, pending[0]);
        assertTrue(all(BrainrotEntity.class).isEmpty());
    }
}
