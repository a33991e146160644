/*
 * Registers each brainrot mob type, keeps it in a public static field and then attaches its
 * default attributes. register() fills the eighteen fields through reg(), which builds every type
 * from a factory and a width and height. registerAttributes() reads those same fields, so it must
 * run after register(); before that, every field is still null. byName() maps a lowercase name to
 * the matching field. NAMES holds the same eighteen names in the same order as the fields and the
 * byName cases.
 */
package com.beltanor.horror.entity;

import com.beltanor.horror.entity.brainrot.BallerinaEntity;
import com.beltanor.horror.entity.brainrot.BombardiroEntity;
import com.beltanor.horror.entity.brainrot.BombombiniEntity;
import com.beltanor.horror.entity.brainrot.BonecaEntity;
import com.beltanor.horror.entity.brainrot.CappuccinoEntity;
import com.beltanor.horror.entity.brainrot.ChimpanziniEntity;
import com.beltanor.horror.entity.brainrot.EspressonaEntity;
import com.beltanor.horror.entity.brainrot.FrigoEntity;
import com.beltanor.horror.entity.brainrot.GiraffaEntity;
import com.beltanor.horror.entity.brainrot.LiriliEntity;
import com.beltanor.horror.entity.brainrot.PatapimEntity;
import com.beltanor.horror.entity.brainrot.ShpioniroEntity;
import com.beltanor.horror.entity.brainrot.TralalaEntity;
import com.beltanor.horror.entity.brainrot.TrippiEntity;
import com.beltanor.horror.entity.brainrot.BeltanorEntity;
import com.beltanor.horror.entity.brainrot.TungEntity;
import com.beltanor.horror.entity.brainrot.UdinEntity;
import com.beltanor.horror.entity.brainrot.VacaEntity;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registration and default attributes for every brainrot mob.
 */
public final class ModEntities {

    /**
     * The constructor is private, so the class cannot be created from outside; all of its state is
     * static.
     */
    private ModEntities() {}

    /**
     * Each entry is also the id path that reg() uses. Adding a mob therefore means updating this
     * list, a field, register(), registerAttributes() and byName() together so they stay aligned.
     */
    public static final List<String> NAMES = List.of(
            "tung", "tralala", "cappuccino", "ballerina", "bombardiro",
            "lirili", "chimpanzini", "patapim", "udin", "frigo", "vaca",
            "beltanor", "bombombini", "espressona", "trippi", "shpioniro", "boneca", "giraffa"
    );

    /**
     * Each of these fields stays null until register() assigns it. They are not final, and
     * byName() and registerAttributes() read them directly.
     */
    public static class_1299<TungEntity> TUNG;
    public static class_1299<TralalaEntity> TRALALA;
    public static class_1299<CappuccinoEntity> CAPPUCCINO;
    public static class_1299<BallerinaEntity> BALLERINA;
    public static class_1299<BombardiroEntity> BOMBARDIRO;
    public static class_1299<LiriliEntity> LIRILI;
    public static class_1299<ChimpanziniEntity> CHIMPANZINI;
    public static class_1299<PatapimEntity> PATAPIM;
    public static class_1299<UdinEntity> UDIN;
    public static class_1299<FrigoEntity> FRIGO;
    public static class_1299<VacaEntity> VACA;
    public static class_1299<BeltanorEntity> BELTANOR;
    public static class_1299<BombombiniEntity> BOMBOMBINI;
    public static class_1299<EspressonaEntity> ESPRESSONA;
    public static class_1299<TrippiEntity> TRIPPI;
    public static class_1299<ShpioniroEntity> SHPIONIRO;
    public static class_1299<BonecaEntity> BONECA;
    public static class_1299<GiraffaEntity> GIRAFFA;

    /**
     * Must run once, before registerAttributes(). A second call would register the same ids again
     * under the "beltanor-horror" namespace.
     */
    public static void register() {
        // The first float is the width and the second the height. Eye height in reg() follows from
        // the height, so the tallest mobs get the highest eyes: beltanor at 3.4 gets about 2.89,
        // and espressona at 3.0 gets about 2.55.
        TUNG = reg("tung", TungEntity::new, 0.9f, 1.4f);
        TRALALA = reg("tralala", TralalaEntity::new, 0.9f, 1.4f);
        CAPPUCCINO = reg("cappuccino", CappuccinoEntity::new, 0.8f, 1.6f);
        BALLERINA = reg("ballerina", BallerinaEntity::new, 0.7f, 1.6f);
        BOMBARDIRO = reg("bombardiro", BombardiroEntity::new, 1.4f, 1.1f);
        LIRILI = reg("lirili", LiriliEntity::new, 1.4f, 1.5f);
        CHIMPANZINI = reg("chimpanzini", ChimpanziniEntity::new, 0.7f, 1.2f);
        PATAPIM = reg("patapim", PatapimEntity::new, 1.1f, 2.6f);
        UDIN = reg("udin", UdinEntity::new, 0.9f, 1.3f);
        FRIGO = reg("frigo", FrigoEntity::new, 1.3f, 1.5f);
        VACA = reg("vaca", VacaEntity::new, 1.4f, 1.2f);
        BELTANOR = reg("beltanor", BeltanorEntity::new, 1.8f, 3.4f);
        BOMBOMBINI = reg("bombombini", BombombiniEntity::new, 1.2f, 1.4f);
        ESPRESSONA = reg("espressona", EspressonaEntity::new, 1.1f, 3.0f);
        TRIPPI = reg("trippi", TrippiEntity::new, 1.3f, 2.6f);
        SHPIONIRO = reg("shpioniro", ShpioniroEntity::new, 0.8f, 1.5f);
        BONECA = reg("boneca", BonecaEntity::new, 0.9f, 1.3f);
        GIRAFFA = reg("giraffa", GiraffaEntity::new, 1.5f, 2.2f);
    }

    /**
     * Registers a type under "beltanor-horror:<name>" with width w and height h. Eye height is
     * always 85% of h: for tung, 1.4f * 0.85f gives about 1.19. Every mob shares the same category
     * and the values 10 and 1, so per-mob differences come only from the name and the size.
     */
    private static <T extends class_1297> class_1299<T> reg(String name, class_1299.class_4049<T> factory, float w, float h) {
        // method_10230 stores the built type in field_41177 under the namespaced id and returns
        // it, which is why reg() can hand the result straight back for assignment to a field.
        // method_5905 receives the same name as the id path.
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("beltanor-horror", name),
                class_1299.class_1300.method_5903(factory, class_1311.field_6302)
                        .method_17687(w, h)
                        .method_55687(h * 0.85f)
                        .method_27299(10)
                        .method_27300(1)
                        .method_5905(name));
    }

    /**
     * Each type is paired with the attributes() of its own entity class. For example, CHIMPANZINI
     * gets 24 health from ChimpanziniEntity.attributes().
     */
    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(TUNG, TungEntity.attributes());
        FabricDefaultAttributeRegistry.register(TRALALA, TralalaEntity.attributes());
        FabricDefaultAttributeRegistry.register(CAPPUCCINO, CappuccinoEntity.attributes());
        FabricDefaultAttributeRegistry.register(BALLERINA, BallerinaEntity.attributes());
        FabricDefaultAttributeRegistry.register(BOMBARDIRO, BombardiroEntity.attributes());
        FabricDefaultAttributeRegistry.register(LIRILI, LiriliEntity.attributes());
        FabricDefaultAttributeRegistry.register(CHIMPANZINI, ChimpanziniEntity.attributes());
        FabricDefaultAttributeRegistry.register(PATAPIM, PatapimEntity.attributes());
        FabricDefaultAttributeRegistry.register(UDIN, UdinEntity.attributes());
        FabricDefaultAttributeRegistry.register(FRIGO, FrigoEntity.attributes());
        FabricDefaultAttributeRegistry.register(VACA, VacaEntity.attributes());
        FabricDefaultAttributeRegistry.register(BELTANOR, BeltanorEntity.attributes());
        FabricDefaultAttributeRegistry.register(BOMBOMBINI, BombombiniEntity.attributes());
        FabricDefaultAttributeRegistry.register(ESPRESSONA, EspressonaEntity.attributes());
        FabricDefaultAttributeRegistry.register(TRIPPI, TrippiEntity.attributes());
        FabricDefaultAttributeRegistry.register(SHPIONIRO, ShpioniroEntity.attributes());
        FabricDefaultAttributeRegistry.register(BONECA, BonecaEntity.attributes());
        FabricDefaultAttributeRegistry.register(GIRAFFA, GiraffaEntity.attributes());
    }

    /** Lookup by name; null for unknown names. */
    public static class_1299<?> byName(String name) {
        // Matching is exact and case sensitive, so "Tung" or " tung" falls through to null. A
        // known name also yields null if register() has not run yet. A null argument makes the
        // string switch throw NullPointerException.
        return switch (name) {
            case "tung" -> TUNG;
            case "tralala" -> TRALALA;
            case "cappuccino" -> CAPPUCCINO;
            case "ballerina" -> BALLERINA;
            case "bombardiro" -> BOMBARDIRO;
            case "lirili" -> LIRILI;
            case "chimpanzini" -> CHIMPANZINI;
            case "patapim" -> PATAPIM;
            case "udin" -> UDIN;
            case "frigo" -> FRIGO;
            case "vaca" -> VACA;
            case "beltanor" -> BELTANOR;
            case "bombombini" -> BOMBOMBINI;
            case "espressona" -> ESPRESSONA;
            case "trippi" -> TRIPPI;
            case "shpioniro" -> SHPIONIRO;
            case "boneca" -> BONECA;
            case "giraffa" -> GIRAFFA;
            default -> null;
        };
    }
}
