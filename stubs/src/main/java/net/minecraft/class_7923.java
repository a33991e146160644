// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
    /**
     * Start empty; Minecraft's come filled with vanilla entries.
     */
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
}
