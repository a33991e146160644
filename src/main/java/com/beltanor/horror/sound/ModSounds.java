/*
 * Creates the mod's twenty sound events and registers each in the game's sound registry under the
 * beltanor-horror namespace, keeping the registered objects as constants. The work runs in the
 * static initializer, in field order, so the first touch of any constant or of register()
 * registers all of them, and nothing is registered if the class is never loaded.
 */
package com.beltanor.horror.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Every sound the horror plays, registered as beltanor-horror:<constant in lower case>.
 */
public final class ModSounds {

    /**
     * The class has only static members, so no instance is ever made.
     */
    private ModSounds() {}

    /**
     * The string is the id path that reg registers, so sound assets and subtitle entries must use
     * exactly these names.
     */
    public static final class_3414 WHISPER_TRALALA = reg("whisper_tralala");
    public static final class_3414 WHISPER_TUNG = reg("whisper_tung");
    public static final class_3414 KNOCK_DOOR = reg("knock_door");
    public static final class_3414 GIGGLE_CHIMP = reg("giggle_chimp");
    public static final class_3414 STATIC = reg("static");
    public static final class_3414 SCREECH_UDIN = reg("screech_udin");
    public static final class_3414 BOMBER_WHISTLE = reg("bomber_whistle");
    public static final class_3414 STOMP_LIRILI = reg("stomp_lirili");
    public static final class_3414 FREEZE_FRIGO = reg("freeze_frigo");
    public static final class_3414 ROAR_PATAPIM = reg("roar_patapim");
    public static final class_3414 MOO_SATURN = reg("moo_saturn");
    public static final class_3414 DROWN_TRIPPI = reg("drown_trippi");
    public static final class_3414 SLASH_KATANA = reg("slash_katana");
    public static final class_3414 LULLABY_BALLERINA = reg("lullaby_ballerina");
    public static final class_3414 MERGE_BELTANOR = reg("merge_beltanor");
    public static final class_3414 SCREECH_BELTANOR = reg("screech_beltanor");
    public static final class_3414 HEARTBEAT = reg("heartbeat");
    public static final class_3414 CHIME_EVIL = reg("chime_evil");
    public static final class_3414 ALTAR_HUM = reg("altar_hum");
    public static final class_3414 STIR_ESPRESSONA = reg("stir_espressona");

    /**
     * The same id is used twice: once to create the sound event and once as its registry key. The
     * registered object is returned and becomes the constant.
     */
    private static class_3414 reg(String name) {
        class_2960 id = class_2960.method_60655("beltanor-horror", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /** Touching the class runs the static registrations above. */
    public static void register() {
    }
}
