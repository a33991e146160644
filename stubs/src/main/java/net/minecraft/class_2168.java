// Stand-in for Minecraft's ServerCommandSource: a player's commands, answered in that player's chat.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.main.Main;

public class class_2168 {
    private final class_3222 player;
    private final class_3218 world;
    private final int level;

    public class_2168(class_3222 player, class_3218 world, int level) {
        this.player = player;
        this.world = world;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public class_3218 method_9225() { return world; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * broadcastToOps is ignored here, while Minecraft also relays the feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        Main.show("[chat] " + feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        Main.show("[error] " + message.getString());
    }
}
