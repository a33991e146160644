// Stand-in for Minecraft's ServerPlayerEntity: prints its health and the effects it gains, and respawns at 0 64 0 on death.
package net.minecraft;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server, class_3218 world) { super(world); }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public void method_6033(float health) {
        if (health != method_6032()) Main.show("[health] " + Main.number(health));
        super.method_6033(health);
    }

    @Override
    public boolean method_6092(class_1293 effect) {
        if (!method_6059(effect.method_5579())) {
            Main.show("[effect] minecraft:" + effect.method_5579().name() + " " + (effect.method_5578() + 1) + " " + effect.duration / 20 + "s");
        }
        return super.method_6092(effect);
    }

    /**
     * Respawns at once; in Minecraft the player stays dead until the client asks to respawn.
     */
    @Override
    void afterDeath() {
        respawn();
        method_5814(0.5, 64, 0.5);
    }
}
