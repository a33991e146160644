/*
 * Walks one Beltanor fight from the moment it sees the player to its death, seven blocks away at
 * the start. It checks the boss bar, the merge pause, stage changes by health, the slam's reach,
 * the storm's range, the weakened bonus and the clock reset at the end.
 */
package com.beltanor.horror;

import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.BrainrotEntity;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class BossTest extends GameTestBase {
    @Test
    void mergeBarStagesSlamSummonsStormWeaknessAndDeath() {
        var b = spawn(ModEntities.BELTANOR, 7, 0);
        var hit = world.method_48963().method_48812(player);
        b.method_5980(player);
        assertTrue(seen("[bossbar] BELTANOR shown"));
        b.beginMerge(player);
        b.method_5643(hit, 100);
        // The merge absorbs the 100 damage, so health stays at 600.
        assertEquals(600, b.method_6032());
        tick(59);
        // The merge lasts 60 ticks: it is still active after 59 and over after the 60th.
        assertTrue(b.method_5987());
        tick(1);
        assertFalse(b.method_5987() || b.method_5655());
        b.method_5977(true); // kept at its distance; its own slams, summons and storm still act
        assertEquals("roar", lastAnim(b));
        tick(80); // slam at 7 blocks: heard, out of reach
        assertTrue(seen("[sound] beltanor-horror:stomp_lirili"));
        assertEquals(20, player.method_6032());
        tick(120); // summons are ready but stage 1 has none
        // The one brainrot counted is the boss itself.
        assertEquals(1, all(BrainrotEntity.class).size());
        b.method_5814(3.5, 64, 0.5);
        // Moved within reach and cut from 600 to 395, it roars into the next stage and brings one
        // summon.
        b.method_5643(hit, 205);
        tick(1);
        assertEquals("roar", lastAnim(b));
        assertEquals(2, all(BrainrotEntity.class).size());
        all(BrainrotEntity.class).forEach(m -> m.method_5977(true)); // the summon stays put: only the slam hits
        tick(110);
        // The slam now lands and takes the player from 20 health to 12.
        assertEquals(12, player.method_6032());
        var far = new class_3222(Main.server, world);
        far.method_5814(30, 64, 0);
        world.method_18213(far);
        // Another 200 leaves 195; the storm that follows reaches the player near the boss but not
        // the one 30 blocks out.
        b.method_5643(hit, 200);
        tick(1);
        assertTrue(player.method_6059(field_38092) && player.method_6059(field_5916));
        assertFalse(far.method_6059(field_38092));
        float h = b.method_6032();
        state.bossWeakened = true;
        // Once weakened, a hit of 8 takes 10.
        b.method_5643(hit, 8);
        assertEquals(h - 10, b.method_6032());
        night(2);
        // The killing blow sets the defeat flag and moves the clock to tick 1000 of a day.
        b.method_5643(hit, 999);
        assertTrue(state.bossDefeated);
        assertEquals(1000, world.method_8532() % 24000);
        assertTrue(seen("[bossbar] BELTANOR hidden"));
    }
}
