/*
 * Checks the mod's mobs in a running game. Each test spawns mobs around the shared player,
 * advances ticks and asserts on health, flags, animations, status effects, held items and the
 * logged drop and sound lines. Assertions depend on the total number of ticks run so far in the
 * same test, so every tick call before an assertion counts toward the number it expects.
 */
package com.beltanor.horror;

import static com.beltanor.horror.entity.ModEntities.*;
import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;
import com.beltanor.horror.entity.brainrot.*;
import com.beltanor.horror.item.ModItems;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MobsTest extends GameTestBase {
    @Test
    void allEighteenSpawnWithTheirRegisteredHealth() {
        for (String n : NAMES) {
            var e = (BrainrotEntity) spawn(byName(n), 5, 5);
            // The expected value is read from class_5135 for the mob's type, the map
            // FabricDefaultAttributeRegistry.register writes into, so a mob whose maximum drifts
            // from its registered value fails with its name as the message.
            assertEquals(class_5135.method_26873(byName(n)).method_26862(class_5134.field_23716), e.method_6063(), n);
            // A fresh spawn must start at full health, with current health equal to its maximum.
            assertEquals(e.method_6063(), e.method_6032(), n);
        }
        // Counts the BrainrotEntity instances left by the loop, so with eighteen names in NAMES
        // each must have produced exactly one.
        assertEquals(18, all(BrainrotEntity.class).size());
    }

    @Test
    void attackAndScareKeepTheirFlagsForTheirTicks() {
        var t = spawn(TUNG, 2, 0);
        tick(1); // its goals take the player in reach and hit
        // The one hit during that tick must leave the player at 14.
        assertEquals(14, player.method_6032());
        assertTrue(t.isAttackingAnim());
        assertEquals("attack", lastAnim(t));
        // After this call 19 ticks have run and the attack flag still holds; the 20th tick, two
        // lines down, clears it.
        tick(18);
        assertTrue(t.isAttackingAnim());
        tick(1);
        assertFalse(t.isAttackingAnim());
        t.method_5977(true);
        assertTrue(t.scare(40));
        assertTrue(t.isScaring());
        assertEquals("jumpscare", lastAnim(t));
        // scare(40) keeps the flag through 39 ticks and drops it on the 40th, so its argument is
        // the scare's length in ticks.
        tick(39);
        assertTrue(t.isScaring());
        tick(1);
        assertFalse(t.isScaring());
    }

    @Test
    void chimpanziniStealsOneItemNearbyButNoBananaNorFromCreativeAndDropsWhatItStoleAndABanana() {
        var c = spawn(CHIMPANZINI, 4, 0);
        c.method_5980(player);
        var bats = new class_1799(ModItems.SAHUR_BAT, 5);
        player.method_6122(class_1268.field_5808, bats);
        tick(60);
        // Nothing was taken during the 60 ticks at four blocks, since the stack still counts 5
        // after the next tick.
        c.method_5814(2.5, 64, 0.5);
        player.method_31549().field_7477 = true;
        // One tick with the creative flag set must take nothing.
        tick(1);
        assertEquals(5, bats.method_7947());
        player.method_31549().field_7477 = false;
        // With the flag cleared, a single tick moves one bat from the player's stack into the
        // mob's hand.
        tick(1);
        assertEquals(4, bats.method_7947());
        assertEquals(1, c.method_6047().method_7947());
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANANA, 3));
        // Three bananas are still three after 300 ticks, so a banana is never taken.
        tick(300);
        assertEquals(3, player.method_6047().method_7947());
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.TORN_NOTE, 2));
        tick(300);
        assertTrue(seen("[drop] 1 beltanor-horror:sahur_bat")); // the first theft falls, not lost
        // A 99-point hit from the player must log both the stolen torn note and an extra banana as
        // drops.
        c.method_5643(world.method_48963().method_48812(player), 99);
        assertTrue(seen("[drop] 1 beltanor-horror:banana"));
        assertTrue(seen("[drop] 1 beltanor-horror:torn_note"));
    }

    @Test
    void espressonaStirsEvery200TicksAndSteamsWithin6() {
        var e = spawn(ESPRESSONA, 10, 0);
        e.method_5977(true); // kept at its distance
        e.method_5980(player);
        // After one tick at ten blocks the test expects the stir animation, speed amplifier 1 on
        // the mob and weakness amplifier 1 on the player.
        tick(1);
        assertEquals("stir", lastAnim(e));
        assertEquals(1, e.method_6112(field_5904).method_5578());
        assertEquals(1, player.method_6112(field_5911).method_5578());
        // Ticks 2 to 200 bring no poison; the 201st tick, 200 after the first stir, does.
        tick(199);
        assertFalse(player.method_6059(field_5899));
        tick(1);
        assertTrue(player.method_6059(field_5899));
        // Once the mob is moved to 5.5 on x, the player's weakness must read amplifier 0 after a
        // single tick.
        e.method_5814(5.5, 64, 0.5);
        tick(1);
        assertEquals(0, player.method_6112(field_5911).method_5578());
    }

    @Test
    void vacaOrbitsAboveThePlayerMoosAndNeverAttacks() {
        var v = spawn(VACA, 0, 0);
        tick(1);
        assertEquals(0.52, v.method_18798().field_1351, 1e-6);
        assertEquals(0.52, v.method_18798().field_1352, 1e-3);
        world.field_9229.method_43052(1); // its ambient moo is random; this seed leaves the age-300 tick to the timed one
        // 299 ticks have run after this call; clearing the log before the 300th makes the moo
        // check see only that tick's output.
        tick(298);
        Main.LOG.clear();
        tick(1);
        assertTrue(seen("[sound] beltanor-horror:moo_saturn"));
        assertFalse(v.method_6121(player));
        for (var r : List.of(BALLERINA, TRIPPI)) assertTrue(spawn(r, 3, 3).field_6185.method_35115().isEmpty());
    }

    @Test
    void ambushRageAndSnapshot() {
        var c = spawn(CAPPUCCINO, 20, 0);
        // From 20 blocks, ambushing takes no target; from 10.5 it takes the player and gains
        // speed.
        c.setAmbushing(true);
        assertNull(c.method_5968());
        c.method_5814(10.5, 64, 0.5);
        c.setAmbushing(true);
        assertSame(player, c.method_5968());
        assertTrue(c.method_6059(field_5904));
        c.setAmbushing(false);
        assertNull(c.method_5968());
        var p = spawn(PATAPIM, 3, 0);
        // Raging must show the roar and give speed at once, with no tick in between.
        p.setRaging(true);
        assertEquals("roar", lastAnim(p));
        assertTrue(p.method_6059(field_5904));
        var s = spawn(SHPIONIRO, 3, 3);
        s.method_5980(player);
        // Likewise without a tick, a snapshot must show the snap and blind the player.
        s.snapPhoto();
        assertEquals("snap", lastAnim(s));
        assertTrue(player.method_6059(field_5919));
    }
}
