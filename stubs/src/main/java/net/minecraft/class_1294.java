// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Holds only fourteen effects, each a record compared by its name string rather than a registered
 * entry.
 */
public final class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5917 = new class_1291("haste");
    public static final class_1291 field_5901 = new class_1291("mining_fatigue");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_5924 = new class_1291("regeneration");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_5925 = new class_1291("night_vision");
    public static final class_1291 field_5911 = new class_1291("weakness");
    public static final class_1291 field_5899 = new class_1291("poison");
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_38092 = new class_1291("darkness");
}
