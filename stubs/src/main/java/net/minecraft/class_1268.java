// Stand-in for Minecraft's Hand.
package net.minecraft;

public enum class_1268 { field_5808 }
