// Stand-in for Minecraft's ServerWorld: the overworld of the stand-in server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return persistentStateManager; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    @Override
    public List<class_3222> method_18456() { return players; }

    /** A player joins: it becomes an entity of this world and starts tracking the others. */
    public void method_18213(class_3222 player) {
        players.add(player);
        entities.add(player);
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e != player) e.method_5837(player);
        }
    }

    /** One tick of the world: time moves on, then every entity ticks. */
    public void method_18765() {
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
    }
}
