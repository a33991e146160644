/*
 * Handles a player using the altar block on the server, choosing one outcome from the item in the
 * main hand and changing the shared HorrorState for the world. Item checks run in a fixed order:
 * torn note, espresso shot, then the Saturn ring and drowned crest, which act only in story phase
 * 5. The first match wins and returns. Any other held item, or an empty hand, only gets a reply
 * message. Every item use goes through consume, which leaves the stack untouched when method_7337
 * is true.
 */
package com.beltanor.horror.block;

import com.beltanor.horror.HorrorDirector;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.TrippiEntity;
import com.beltanor.horror.item.ModItems;
import com.beltanor.horror.sound.ModSounds;
import com.beltanor.horror.state.HorrorState;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Block with no state of its own; all progress it changes lives in HorrorState.
 */
public class EspressoAltarBlock extends class_2248 {
    public EspressoAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Every path past the two guard checks returns field_5812, so an item the altar does not
     * accept still counts as a handled use rather than passing through.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // On the client side it returns at once, so state changes, sounds and messages happen only
        // once, on the server pass.
        if (world.method_8608()) return class_1269.field_5812;
        // HorrorState.get needs the server world and the replies need the server player; if either
        // cast fails, nothing is changed and field_5811 is returned.
        if (!(world instanceof class_3218 sw) || !(player instanceof class_3222 sp)) return class_1269.field_5811;

        class_1799 held = player.method_5998(class_1268.field_5808);
        HorrorState story = HorrorState.get(sw);
        // The hum plays on every server-side use, before any item check, including refused and
        // empty-hand uses.
        sw.method_8396(null, pos, ModSounds.ALTAR_HUM, class_3419.field_15245, 0.7f, 1.0f);

        if (held.method_31574(ModItems.TORN_NOTE)) {
            consume(player, held);
            // Sanity is capped at 100: at 95 a note gives min(100, 105) = 100, so the extra 5 is
            // lost; notesFound still counts every note.
            story.sanity = Math.min(100, story.sanity + 10);
            story.notesFound++;
            sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_note")
                    .method_27695(class_124.field_1054, class_124.field_1056), false);
            return class_1269.field_5812;
        }

        if (held.method_31574(ModItems.ESPRESSO_SHOT)) {
            consume(player, held);
            // Same cap as the note: at 92 an espresso gives min(100, 107) = 100.
            story.sanity = Math.min(100, story.sanity + 15);
            player.method_6092(new class_1293(class_1294.field_5904, 300, 1));
            sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_espresso")
                    .method_27695(class_124.field_1065, class_124.field_1056), false);
            return class_1269.field_5812;
        }

        // Outside phase 5 a held ring skips this branch and ends in the refuse message. The ring
        // is never consumed here.
        if (held.method_31574(ModItems.SATURN_RING) && story.phase == 5) {
            // bossWeakened is set once; later uses only send the reply and play no chime.
            if (!story.bossWeakened) {
                story.bossWeakened = true;
                sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_weaken")
                        .method_27695(class_124.field_1075, class_124.field_1056), false);
                sw.method_8396(null, pos, ModSounds.CHIME_EVIL, class_3419.field_15245, 1.0f, 0.7f);
            } else {
                sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_already")
                        .method_27695(class_124.field_1080, class_124.field_1056), true);
            }
            return class_1269.field_5812;
        }

        if (held.method_31574(ModItems.DROWNED_CREST) && story.phase == 5) {
            // only one living Trippi may be around the altar at a time
            boolean present = !sw.method_8390(TrippiEntity.class,
                    new class_238(pos).method_1014(64), class_1297::method_5805).isEmpty();
            // The search box is the altar's block box grown by 64 in every direction, filtered by
            // method_5805. Any match refuses the summon and keeps the crest.
            if (present) {
                sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_busy")
                        .method_27695(class_124.field_1080, class_124.field_1056), true);
                return class_1269.field_5812;
            }
            // The crest is spent before the spawn, so if method_47821 returns null the item is
            // gone with no sound or message.
            consume(player, held);
            class_1297 t = ModEntities.TRIPPI.method_47821(sw, pos.method_10084(), class_3730.field_16467);
            if (t != null) {
                // The spawned entity is passed to HorrorDirector.persist before the summon sound
                // and message.
                HorrorDirector.persist(t);
                sw.method_8396(null, pos, ModSounds.DROWN_TRIPPI, class_3419.field_15245, 1.0f, 0.8f);
                sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_summon")
                        .method_27695(class_124.field_1075, class_124.field_1056), false);
            }
            return class_1269.field_5812;
        }

        // Reached by an empty hand, by any unlisted item, and by a ring or crest outside phase 5.
        if (held.method_7960()) {
            sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_idle")
                    .method_27695(class_124.field_1063, class_124.field_1056), true);
        } else {
            sp.method_7353(class_2561.method_43471("message.beltanor-horror.altar_refuse")
                    .method_27695(class_124.field_1079, class_124.field_1056), true);
        }
        return class_1269.field_5812;
    }

    /**
     * Removes one item from the stack in place. When method_7337 is true the stack is left as is,
     * so the use is free.
     */
    private static void consume(class_1657 player, class_1799 stack) {
        if (!player.method_7337()) stack.method_7934(1);
    }
}
