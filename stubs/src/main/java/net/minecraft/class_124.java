// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    /**
     * Only eleven of Formatting's constants, carrying no codes or colors.
     */
    field_1054, field_1056, field_1061, field_1063, field_1065, field_1067, field_1075, field_1076, field_1077, field_1079, field_1080
}
