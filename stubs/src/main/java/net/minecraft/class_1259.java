// Stand-in for Minecraft's BossBar.
package net.minecraft;

public abstract class class_1259 {
    protected final class_2561 name;
    protected float percent = 1.0f;

    /**
     * Color and style are dropped, whereas BossBar keeps both.
     */
    protected class_1259(class_2561 name, class_1260 color, class_1261 style) { this.name = name; }

    public void method_5408(float percent) { this.percent = percent; }

    public enum class_1260 { field_5784 }

    public enum class_1261 { field_5795 }
}
