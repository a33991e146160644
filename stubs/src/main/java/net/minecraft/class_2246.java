// Stand-in for Minecraft's Blocks: air, the flat world's stone, and snow.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10340 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10477 = new class_2248(class_4970.class_2251.method_9637());

    static {
        field_10477.solid = false;
    }
}
