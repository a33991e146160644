/*
 * Holds one world's horror story as public mutable fields and persists them through the game's
 * persistent-state mechanism. get fetches or creates the single instance kept by the overworld's
 * state manager under the key beltanor_horror. The save method writes each field to an NBT
 * compound, and fromNbt rebuilds a new instance from the same keys when the world loads. Callers
 * read and write the fields directly, and no method here checks ranges such as sanity.
 */
package com.beltanor.horror.state;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * The story of one world: phase, sanity, notes, endings and the boss, saved with the overworld.
 */
public class HorrorState extends class_18 {

    /**
     * Links the constructor, used for a fresh story, and fromNbt, used for a saved one, to the
     * state manager. The third argument, null, passes no data-fix type.
     */
    private static final class_18.class_8645<HorrorState> TYPE =
            new class_18.class_8645<>(HorrorState::new, HorrorState::fromNbt, null);

    /**
     * A brand-new world starts at phase 0 with full sanity; every other field starts at zero or
     * false.
     */
    public int phase = 0;
    public int sanity = 100;
    public int dayCount;
    public int scareCooldown;
    public int notesFound;
    public boolean introShown;
    public boolean endingGood;
    public boolean endingBad;
    public boolean endingSecret;
    public boolean bossWeakened;
    public boolean bossDefeated;
    public boolean beltanorMerged;

    /** One story per server, whatever dimension asks; callers change fields directly, so it is marked dirty here. */
    public static HorrorState get(class_3218 world) {
        // The lookup always goes through the overworld's state manager, so a nether or end world
        // passed in gets the same object as the overworld.
        HorrorState state = world.method_8503().method_30002().method_17983().method_17924(TYPE, "beltanor_horror");
        // As a result the state is written at every world save, whether or not a caller changed
        // anything.
        state.method_80();
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        // Each key here must match the key read in fromNbt. A field added to the class needs a
        // line in both places, or it is lost on reload.
        nbt.method_10569("phase", phase);
        nbt.method_10569("sanity", sanity);
        nbt.method_10569("dayCount", dayCount);
        nbt.method_10569("scareCooldown", scareCooldown);
        nbt.method_10569("notesFound", notesFound);
        nbt.method_10556("introShown", introShown);
        nbt.method_10556("endingGood", endingGood);
        nbt.method_10556("endingBad", endingBad);
        nbt.method_10556("endingSecret", endingSecret);
        nbt.method_10556("bossWeakened", bossWeakened);
        nbt.method_10556("bossDefeated", bossDefeated);
        nbt.method_10556("beltanorMerged", beltanorMerged);
        return nbt;
    }

    public static HorrorState fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        HorrorState state = new HorrorState();
        // A key missing from the tag reads as 0 or false, because the compound's int and boolean
        // getters default that way. The constructor's starting values do not apply to a loaded
        // state.
        state.phase = nbt.method_10550("phase");
        state.sanity = nbt.method_10550("sanity");
        state.dayCount = nbt.method_10550("dayCount");
        state.scareCooldown = nbt.method_10550("scareCooldown");
        state.notesFound = nbt.method_10550("notesFound");
        state.introShown = nbt.method_10577("introShown");
        state.endingGood = nbt.method_10577("endingGood");
        state.endingBad = nbt.method_10577("endingBad");
        state.endingSecret = nbt.method_10577("endingSecret");
        state.bossWeakened = nbt.method_10577("bossWeakened");
        state.bossDefeated = nbt.method_10577("bossDefeated");
        state.beltanorMerged = nbt.method_10577("beltanorMerged");
        return state;
    }
}
