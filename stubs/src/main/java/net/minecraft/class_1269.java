// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public enum class_1269 { field_5812, field_5811 }
