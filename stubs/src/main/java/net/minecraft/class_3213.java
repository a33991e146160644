// Stand-in for Minecraft's ServerBossBar: prints when a player sees it, loses it, or its bar moves.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.main.Main;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) { super(name, color, style); }

    @Override
    public void method_5408(float percent) {
        // Prints only when the rounded percent changes, so 0.501 to 0.504 prints nothing;
        // Minecraft sends every change.
        if (Math.round(percent * 100) != Math.round(this.percent * 100) && !players.isEmpty()) {
            Main.show("[bossbar] " + name.getString() + " " + Math.round(percent * 100) + "%");
        }
        super.method_5408(percent);
    }

    public void method_14088(class_3222 player) {
        if (players.add(player)) Main.show("[bossbar] " + name.getString() + " shown");
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) Main.show("[bossbar] " + name.getString() + " hidden");
    }

    public void method_14094() {
        if (!players.isEmpty()) Main.show("[bossbar] " + name.getString() + " hidden");
        players.clear();
    }
}
