/*
 * Creates and registers the custom items, assigning each one to a static field in register().
 * reg() applies each item's lambda to a fresh class_1793 and registers the result under
 * beltanor-horror:path, and egg() wraps reg() for class_1826 eggs. Several anonymous items
 * override method_7861 or method_7836 to apply effects, send a message, and change sanity or
 * notesFound in HorrorState, each only on the branch where world.method_8608() is false.
 * register() ends by calling ModItemGroup.register(), whose entry callback needs the fields
 * already set.
 */
package com.beltanor.horror.item;

import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.state.HorrorState;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_4174;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

/**
 * All custom items. Weapons use the custom ToolMaterials below. Spawn eggs,
 * consumables and key items are plain registrations.
 */
public final class ModItems {

    /**
     * No instances are made. Every item below is a non-final static field that stays null until
     * register() assigns it, so any reader, such as ModItemGroup's entry callback, must run after
     * register().
     */
    private ModItems() {}

    // ---- weapons / equipment ----
    public static class_1792 SAHUR_BAT;
    public static class_1792 ASSASSINO_KATANA;

    // ---- consumables / passive ----
    public static class_1792 BANANA;
    public static class_1792 BALLERINA_MILK;
    public static class_1792 SATURN_RING;

    // ---- horror key items ----
    public static class_1792 TORN_NOTE;          // readable lore note

    // ---- spawn eggs ----
    public static class_1792 TUNG_EGG;
    public static class_1792 TRALALA_EGG;
    public static class_1792 CAPPUCCINO_EGG;
    public static class_1792 BALLERINA_EGG;
    public static class_1792 BOMBARDIRO_EGG;
    public static class_1792 LIRILI_EGG;
    public static class_1792 CHIMPANZINI_EGG;
    public static class_1792 PATAPIM_EGG;
    public static class_1792 UDIN_EGG;
    public static class_1792 FRIGO_EGG;
    public static class_1792 VACA_EGG;
    public static class_1792 BELTANOR_EGG;
    public static class_1792 BOMBOMBINI_EGG;
    public static class_1792 ESPRESSONA_EGG;
    public static class_1792 TRIPPI_EGG;
    /**
     * Declared among the spawn-egg fields, but registered as a plain class_1792 with a tooltip,
     * not through egg().
     */
    public static class_1792 GOOSE_FUSE;

    // ---- altar offerings ----
    public static class_1792 ESPRESSO_SHOT;   // espresso speed/haste shot
    public static class_1792 DROWNED_CREST;

    // ---- spawn eggs ----
    public static class_1792 SHPIONIRO_EGG;
    public static class_1792 BONECA_EGG;
    public static class_1792 GIRAFFA_EGG;

    // ---- other items ----
    public static class_1792 SPY_LENS;
    public static class_1792 CRANK_KEY;
    public static class_1792 STAR_HOOF;
    public static class_1792 RITUAL_CANDLE;   // altar offering

    // ---- custom materials ----
    public enum ToolMaterials implements class_1832 {
        /**
         * The four arguments map, in order, to durability, speed, attackDamage and enchantability,
         * which the overrides below return unchanged. ESPRESSO_STEEL is higher on each: 1561 vs
         * 59, 8.0 vs 4.0, 3.0 vs 1.0 and 14 vs 5.
         */
        SAHUR_WOOD(59, 4.0F, 1.0F, 5),
        ESPRESSO_STEEL(1561, 8.0F, 3.0F, 14);

        private final int durability;
        private final float speed;
        private final float attackDamage;
        private final int enchantability;

        ToolMaterials(int durability, float speed, float attackDamage, int enchantability) {
            this.durability = durability;
            this.speed = speed;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        @Override public int method_8025() { return durability; }
        @Override public float method_8027() { return speed; }
        @Override public float method_8028() { return attackDamage; }
        /**
         * Both constants return the same class_3481.field_49930 and class_1856.field_9017 here;
         * only the four constructor values differ per material.
         */
        @Override public class_6862<class_2248> method_58419() { return class_3481.field_49930; }
        @Override public int method_8026() { return enchantability; }
        @Override public class_1856 method_8023() { return class_1856.field_9017; }
    }

    /**
     * Order matters here. Each egg() call reads a ModEntities field at call time, so those fields
     * must be assigned before this runs. ModItemGroup.register() comes last because its callback
     * reads every field assigned here.
     */
    public static void register() {
        // An anonymous class_1829 subclass whose only change is one extra tooltip line. SAHUR_WOOD
        // goes both to the constructor and to method_57394 (with 5 and -2.6F) in the settings, so
        // a material change must touch both places.
        SAHUR_BAT = reg("sahur_bat", s -> new class_1829(ToolMaterials.SAHUR_WOOD, s) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Tung. Tung.").method_27695(class_124.field_1080, class_124.field_1056));
            }
        }, new class_1792.class_1793().method_57348(class_1829.method_57394(ToolMaterials.SAHUR_WOOD, 5, -2.6F)));

        // Same pattern as the bat, with ESPRESSO_STEEL and the arguments 7 and -2.0F. The material
        // again appears in both the constructor and the settings call.
        ASSASSINO_KATANA = reg("assassino_katana", s -> new class_1829(ToolMaterials.ESPRESSO_STEEL, s) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("It hums behind you.").method_27695(class_124.field_1079, class_124.field_1056));
            }
        }, new class_1792.class_1793().method_57348(class_1829.method_57394(ToolMaterials.ESPRESSO_STEEL, 7, -2.0F)));

        // The maker chains method_19265 on the settings s that reg passes in, so the food
        // component goes onto this item's own fresh settings object.
        BANANA = reg("banana", s -> new class_1792(s.method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.6F).method_19242())) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Stolen. He wants it back.").method_27695(class_124.field_1054, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        // Compared with BANANA, the food builder also calls method_19240, and the settings chain
        // adds method_7896(class_1802.field_8469) and method_7889(8).
        BALLERINA_MILK = reg("ballerina_milk", s -> new class_1792(s.method_19265(new class_4174.class_4175().method_19238(6).method_19237(0.8F).method_19240().method_19242()).method_7896(class_1802.field_8469).method_7889(8)) {
            @Override
            public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
                // super runs first, and its stack is what this method returns; the extra steps
                // below never change that result.
                class_1799 out = super.method_7861(stack, world, user);
                // sp and sw are bound only when the user is a class_3222 and the world a
                // class_3218, which HorrorState.get and method_7353 require. If
                // world.method_8608() is true or either match fails, only the super behaviour
                // happens.
                if (!world.method_8608() && user instanceof class_3222 sp && world instanceof class_3218 sw) {
                    // method_6012 is called before the two method_6092 calls, so whatever it does
                    // happens before the two new class_1293 values below are added.
                    user.method_6012();
                    user.method_6092(new class_1293(class_1294.field_5924, 200, 1));
                    user.method_6092(new class_1293(class_1294.field_5907, 400, 0));
                    var state = HorrorState.get(sw);
                    // Adds 30 but caps at 100: sanity 50 becomes 80, and sanity 85 becomes 100
                    // rather than 115.
                    state.sanity = Math.min(100, state.sanity + 30);
                    sp.method_7353(class_2561.method_43470("Warm. Safe. Hers.").method_27695(class_124.field_1076, class_124.field_1056), true);
                }
                return out;
            }

            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Milk keeps the dark out. - B.").method_27692(class_124.field_1076));
            }
        }, new class_1792.class_1793());

        SATURN_RING = reg("saturn_ring", s -> new class_1792(s.method_7889(1)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Give it to HER. Not him.").method_27695(class_124.field_1065, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        // Torn note: collectible lore. Right-click to read; each read counts as a note found.
        TORN_NOTE = reg("torn_note", s -> new class_1792(s.method_7889(1)) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                class_1799 stack = user.method_5998(hand);
                if (!world.method_8608() && user instanceof class_3222 sp && world instanceof class_3218 sw) {
                    var state = HorrorState.get(sw);
                    // The counter is incremented before the text is chosen. It lives in the
                    // HorrorState for sw, not on the stack, so every note read against that state
                    // advances the same count.
                    state.notesFound++;
                    String[] lore = new String[]{
                        "Day 1: The espresso machine brewed by itself. It spelled T-R-A-L-A-L-A in foam.",
                        "Day 3: Sahur knocked. I did not open. The knocking came from INSIDE.",
                        "Day 5: The crocodile flies at dusk. If you hear the whistle, lie flat.",
                        "Day 7: HE killed Trippi for HER. She still dances on his grave. Forgive her.",
                        "Day 9: Three become one when the sky moos. Speak his drowned name: TRIPPI TROPPA."
                    };
                    // After the increment, the first read gives notesFound 1 and index 0, the Day
                    // 1 line. The sixth and later reads give min(5, 4) = 4, so the Day 9 line
                    // repeats.
                    int idx = Math.min(state.notesFound - 1, lore.length - 1);
                    // Math.max keeps the index valid if notesFound was zero or negative before the
                    // increment. For example, a stored -3 becomes -2, idx becomes min(-3, 4) = -3,
                    // and this clamps it to 0.
                    sp.method_7353(class_2561.method_43470("[Torn Note] " + lore[Math.max(0, idx)]).method_27695(class_124.field_1054, class_124.field_1056), false);
                    // One note is used up per read unless user.method_7337() is true; in that case
                    // the same stack can be read again and keeps advancing the counter.
                    if (!user.method_7337()) stack.method_7934(1);
                    return class_1271.method_22427(stack);
                }
                // Reached when world.method_8608() is true or the type matches fail; the stack
                // comes back unread and unconsumed.
                return class_1271.method_22430(stack);
            }

            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Someone's diary. Read it.").method_27692(class_124.field_1054));
            }
        }, new class_1792.class_1793());

        // Each egg gets its entity type and two colour ints from this table. The ModEntities field
        // is read now, not lazily, so an unset field would be passed in as null.
        TUNG_EGG = egg("tung_egg", ModEntities.TUNG, 5913890, 10493984);
        TRALALA_EGG = egg("tralala_egg", ModEntities.TRALALA, 4161471, 15263976);
        CAPPUCCINO_EGG = egg("cappuccino_egg", ModEntities.CAPPUCCINO, 15260864, 1315860);
        BALLERINA_EGG = egg("ballerina_egg", ModEntities.BALLERINA, 15984335, 15911384);
        BOMBARDIRO_EGG = egg("bombardiro_egg", ModEntities.BOMBARDIRO, 5601864, 11148830);
        LIRILI_EGG = egg("lirili_egg", ModEntities.LIRILI, 9417938, 4889162);
        CHIMPANZINI_EGG = egg("chimpanzini_egg", ModEntities.CHIMPANZINI, 15781968, 8016440);
        PATAPIM_EGG = egg("patapim_egg", ModEntities.PATAPIM, 7031340, 4160056);
        UDIN_EGG = egg("udin_egg", ModEntities.UDIN, 15239466, 12130585);
        FRIGO_EGG = egg("frigo_egg", ModEntities.FRIGO, 14016229, 13218186);
        VACA_EGG = egg("vaca_egg", ModEntities.VACA, 1315880, 14466680);
        BELTANOR_EGG = egg("beltanor_egg", ModEntities.BELTANOR, 2771530, 9834255);
        BOMBOMBINI_EGG = egg("bombombini_egg", ModEntities.BOMBOMBINI, 15262936, 9071146);
        ESPRESSONA_EGG = egg("espressona_egg", ModEntities.ESPRESSONA, 15920352, 12591151);
        TRIPPI_EGG = egg("trippi_egg", ModEntities.TRIPPI, 4151914, 8382719);

        // Passes s unchanged, so this item keeps reg's default settings and adds only a tooltip.
        GOOSE_FUSE = reg("goose_fuse", s -> new class_1792(s) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("It hisses when the goose is close.").method_27695(class_124.field_1065, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        // Same food-builder chain as BALLERINA_MILK, but with 2 and 0.2F, method_7889(16) instead
        // of 8, and no method_7896 call.
        ESPRESSO_SHOT = reg("espresso_shot", s -> new class_1792(s.method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.2F).method_19240().method_19242()).method_7889(16)) {
            @Override
            public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
                class_1799 out = super.method_7861(stack, world, user);
                if (!world.method_8608() && user instanceof class_3222 sp && world instanceof class_3218 sw) {
                    // Speed and haste at the cost of some sanity.
                    user.method_6092(new class_1293(class_1294.field_5904, 400, 1));
                    user.method_6092(new class_1293(class_1294.field_5917, 400, 0));
                    var state = HorrorState.get(sw);
                    // Subtracts 10 and floors at 0: sanity 25 becomes 15, and sanity 4 becomes 0
                    // rather than -6.
                    state.sanity = Math.max(0, state.sanity - 10);
                    sp.method_7353(class_2561.method_43470("Too strong. Your hands will not stop shaking.").method_27695(class_124.field_1079, class_124.field_1056), true);
                }
                return out;
            }

            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("She brewed it. Drink and run.").method_27695(class_124.field_1079, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        DROWNED_CREST = reg("drowned_crest", s -> new class_1792(s.method_7889(1)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Give it to the drowned one. Say his name.").method_27695(class_124.field_1075, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        SHPIONIRO_EGG = egg("shpioniro_egg", ModEntities.SHPIONIRO, 10133674, 12591151);
        BONECA_EGG = egg("boneca_egg", ModEntities.BONECA, 8037960, 14997672);
        GIRAFFA_EGG = egg("giraffa_egg", ModEntities.GIRAFFA, 2767450, 15255616);

        SPY_LENS = reg("spy_lens", s -> new class_1792(s.method_7889(1)) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                class_1799 stack = user.method_5998(hand);
                // Unlike the torn note, this path never touches HorrorState, so it needs only the
                // class_3222 match for the message, not a class_3218 world.
                if (!world.method_8608() && user instanceof class_3222 sp) {
                    user.method_6092(new class_1293(class_1294.field_5925, 600, 0));
                    sp.method_7353(class_2561.method_43470("Through his lens, the dark blinks first.").method_27695(class_124.field_1080, class_124.field_1056), true);
                    // Consumed the same way as the torn note, with the same method_7337 exemption;
                    // the stack is then returned with method_22427.
                    if (!user.method_7337()) stack.method_7934(1);
                    return class_1271.method_22427(stack);
                }
                return class_1271.method_22430(stack);
            }

            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("See what the pigeon sees. Briefly.").method_27695(class_124.field_1080, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        CRANK_KEY = reg("crank_key", s -> new class_1792(s) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Wind it. She hates the silence.").method_27695(class_124.field_1077, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        // Shares BANANA's 4 and 0.6F food values, but adds method_19240 and method_7889(16).
        STAR_HOOF = reg("star_hoof", s -> new class_1792(s.method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.6F).method_19240().method_19242()).method_7889(16)) {
            @Override
            public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
                class_1799 out = super.method_7861(stack, world, user);
                // Like the spy lens, it skips the class_3218 match because no HorrorState is read.
                // Two effects are added, both with 600, and the second passes 1 where the first
                // passes 0.
                if (!world.method_8608() && user instanceof class_3222 sp) {
                    user.method_6092(new class_1293(class_1294.field_5906, 600, 0));
                    user.method_6092(new class_1293(class_1294.field_5913, 600, 1));
                    sp.method_7353(class_2561.method_43470("The stars hold you up. Gently.").method_27695(class_124.field_1065, class_124.field_1056), true);
                }
                return out;
            }

            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("A piece of the orbit. Tastes like static.").method_27695(class_124.field_1065, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        RITUAL_CANDLE = reg("ritual_candle", s -> new class_1792(s.method_7889(16)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43470("Feed it to the altar. It remembers.").method_27695(class_124.field_1076, class_124.field_1056));
            }
        }, new class_1792.class_1793());

        // This must stay the final step, because the group's entry callback reads every item
        // field, including those assigned just above.
        ModItemGroup.register();
    }

    /**
     * This helper builds a spawn egg from a fresh default settings object, with the egg's two
     * colours.
     */
    private static class_1792 egg(String name, class_1299<? extends class_1308> type, int primaryColor, int secondaryColor) {
        // Each call gets a new class_1793, and the lambda captures type and both colours, so reg
        // can build the class_1826 from whatever settings it passes in.
        return reg(name, s -> new class_1826(type, primaryColor, secondaryColor, s), new class_1792.class_1793());
    }

    // vanilla-style registration for items with Settings
    private static class_1792 reg(String path, Function<class_1792.class_1793, class_1792> maker, class_1792.class_1793 settings) {
        // Every item id is formed as beltanor-horror:path, so the path alone tells these items
        // apart.
        class_2960 id = class_2960.method_60655("beltanor-horror", path);
        // The maker receives exactly the settings object passed in, so any settings calls chained
        // inside it act on that object before the item is built.
        class_1792 item = maker.apply(settings);
        // Returns whatever method_10230 returns, and register() stores that value in the matching
        // static field.
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }
}
