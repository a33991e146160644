// Stand-in for Minecraft's integrated server: one overworld and a tick count.
package net.minecraft.server;

import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private int ticks;

    public class_3218 method_30002() { return overworld; }
    public int method_3780() { return ticks; }

    /** Advances the tick count and the overworld; the launcher fires the tick events around it. */
    public void method_3748() {
        ticks++;
        overworld.method_18765();
    }
}
