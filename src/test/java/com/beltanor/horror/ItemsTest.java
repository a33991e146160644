/*
 * Tests the mod's items and the espresso altar from the player's hand. It covers the torn note's
 * lore and use count, the spy lens, foods that move sanity within 0 to 100, tooltips and the
 * creative tab order, and what the altar takes or refuses by phase. hold puts a stack of two in
 * the main hand, or empties it for null, and altar uses the altar block at 3,64,0 with that hand.
 */
package com.beltanor.horror;

import static com.beltanor.horror.item.ModItems.*;
import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;
import com.beltanor.horror.block.ModBlocks;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.TrippiEntity;
import com.beltanor.horror.item.ModItemGroup;
import java.util.ArrayList;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ItemsTest extends GameTestBase {
    class_1799 hold(class_1792 item) {
        var s = item == null ? class_1799.field_8037 : new class_1799(item, 2);
        player.method_6122(class_1268.field_5808, s);
        return s;
    }

    class_1799 altar(class_1792 item) {
        var s = hold(item);
        var pos = new class_2338(3, 64, 0);
        // Uses the altar's default block state at pos, hit on its upward face.
        ModBlocks.ESPRESSO_ALTAR.method_9564().method_55781(world, player, new class_3965(new class_243(0, 64, 0), class_2350.field_11036, pos, false));
        return s;
    }

    @Test
    void tornNoteShowsLoreByNotesReadAndSpyLensGivesNightVision() {
        var n = hold(TORN_NOTE);
        TORN_NOTE.method_7836(world, player, class_1268.field_5808);
        assertTrue(seen("[chat] [Torn Note] Day 1:"));
        // Outside creative, the note is used up, taking the stack from 2 to 1.
        assertEquals(1, n.method_7947());
        player.method_31549().field_7477 = true;
        state.notesFound = 5;
        TORN_NOTE.method_7836(world, player, class_1268.field_5808);
        // With 5 notes already found, the lore shows a later day and the counter goes to 6; in
        // creative the stack is kept.
        assertTrue(seen("[chat] [Torn Note] Day 9:"));
        assertEquals(6, state.notesFound);
        assertEquals(1, n.method_7947());
        player.method_31549().field_7477 = false;
        var l = hold(SPY_LENS);
        SPY_LENS.method_7836(world, player, class_1268.field_5808);
        assertTrue(player.method_6059(field_5925));
        assertEquals(1, l.method_7947());
    }

    @Test
    void foodsGiveEffectsAndMoveSanityWithinBounds() {
        player.method_6092(new class_1293(field_5899, 100));
        state.sanity = 50;
        BALLERINA_MILK.method_7861(hold(BALLERINA_MILK), world, player);
        // Milk adds 30 sanity and caps at 100; it clears the effect added first and grants two
        // others.
        assertEquals(80, state.sanity);
        BALLERINA_MILK.method_7861(hold(BALLERINA_MILK), world, player);
        assertEquals(100, state.sanity);
        assertFalse(player.method_6059(field_5899));
        assertTrue(player.method_6059(field_5924) && player.method_6059(field_5907));
        state.sanity = 15;
        ESPRESSO_SHOT.method_7861(hold(ESPRESSO_SHOT), world, player);
        // Espresso takes 10 sanity and floors at 0.
        assertEquals(5, state.sanity);
        ESPRESSO_SHOT.method_7861(hold(ESPRESSO_SHOT), world, player);
        assertEquals(0, state.sanity);
        assertTrue(player.method_6059(field_5904) && player.method_6059(field_5917));
        STAR_HOOF.method_7861(hold(STAR_HOOF), world, player);
        // Star hoof leaves sanity alone and gives two effects.
        assertEquals(0, state.sanity);
        assertTrue(player.method_6059(field_5906) && player.method_6059(field_5913));
    }

    @Test
    void tooltipsEggsAndCreativeTabOrder() {
        for (var i : new class_1792[] {SAHUR_BAT, ASSASSINO_KATANA}) {
            var lines = new ArrayList<class_2561>();
            i.method_7851(new class_1799(i), null, lines, null);
            assertEquals(1, lines.size());
        }
        var tab = class_7923.field_44687.method_10223(ModItemGroup.KEY.method_29177()).method_47313();
        // Tab layout: the bat comes first, the altar item sits at 13, then 18 spawn eggs fill 14
        // to 31 in NAMES order, for 32 entries in all.
        assertEquals(SAHUR_BAT, tab.get(0).method_7909());
        assertEquals(ModBlocks.ESPRESSO_ALTAR_ITEM, tab.get(13).method_7909());
        assertEquals(32, tab.size());
        for (int i = 0; i < 18; i++)
            assertEquals(ModEntities.byName(ModEntities.NAMES.get(i)), ((class_1826) tab.get(14 + i).method_7909()).method_8015(null));
    }

    @Test
    void altarTakesNotesAndEspressoIdlesRefusesAndHumsEachUse() {
        state.sanity = 85;
        player.method_31549().field_7477 = true;
        // In creative the note stays at 2 yet still adds 10 sanity, taking 85 to 95.
        assertEquals(2, altar(TORN_NOTE).method_7947());
        assertEquals(95, state.sanity);
        player.method_31549().field_7477 = false;
        assertEquals(1, altar(TORN_NOTE).method_7947());
        assertEquals(100, state.sanity);
        // Each offered note counts, in creative or not.
        assertEquals(2, state.notesFound);
        state.sanity = 50;
        assertEquals(1, altar(ESPRESSO_SHOT).method_7947());
        // Espresso on the altar adds 15 sanity and an effect at amplifier 1.
        assertEquals(65, state.sanity);
        assertEquals(1, player.method_6112(field_5904).method_5578());
        altar(null);
        assertTrue(seen("[actionbar] The altar hums. It wants"));
        assertEquals(2, altar(BANANA).method_7947());
        assertTrue(seen("[actionbar] The altar refuses."));
        // Five uses (two notes, espresso, empty hand and banana) each hum once, even when refused.
        assertEquals(5, Main.LOG.stream().filter(s -> s.startsWith("[sound] beltanor-horror:altar_hum")).count());
    }

    @Test
    void ringAndCrestWorkOnlyInPhase5() {
        state.phase = 4;
        // Before phase 5, the ring is refused.
        altar(SATURN_RING);
        assertFalse(state.bossWeakened);
        assertTrue(seen("[actionbar] The altar refuses."));
        state.phase = 5;
        altar(SATURN_RING);
        assertTrue(state.bossWeakened);
        // A second ring is not consumed once the boss is weakened.
        assertEquals(2, altar(SATURN_RING).method_7947());
        assertTrue(seen("[actionbar] The ring has already"));
        assertEquals(1, altar(DROWNED_CREST).method_7947());
        var t = all(TrippiEntity.class);
        // The crest is used up and raises a Trippi at y 65; a second crest is kept and adds none.
        assertEquals(65, t.get(0).method_23318());
        assertEquals(2, altar(DROWNED_CREST).method_7947());
        assertTrue(seen("[actionbar] The drowned one is already"));
        assertEquals(1, all(TrippiEntity.class).size());
    }
}
