/*
 * Builds the horror command tree with Brigadier, limited to permission level 2, and turns each
 * branch into a call on the director, the entity registry or the event endings, then replies to
 * the caller. Every handler reads the calling player, so the command needs a player as source, and
 * the declared exception lets that lookup fail as a command error. Results follow Brigadier's
 * count convention: 1 when something ran, 0 when it was refused.
 */
package com.beltanor.horror.command;

import com.beltanor.horror.HorrorDirector;
import com.beltanor.horror.HorrorEvents;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.entity.brainrot.BrainrotEntity;
import com.beltanor.horror.state.HorrorState;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * /horror spawn [name], /horror scare and /horror ending good|bad|secret, for operators.
 */
public final class HorrorCommand {

    private HorrorCommand() {}

    /**
     * The shape shared by the three ending branches, so each can pass its HorrorEvents method as a
     * reference and reuse one runner.
     */
    private interface Ending {
        void run(class_3218 world, class_3222 player, HorrorState state);
    }

    /**
     * Spawn takes an optional single-word name, and leaving it out routes to null; scare takes
     * nothing; ending needs one of three literals. The permission check sits on the root, so it
     * covers every branch.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("horror")
                .requires(src -> src.method_9259(2))
                .then(class_2170.method_9247("spawn")
                        .executes(ctx -> spawn(ctx, null))
                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                .executes(ctx -> spawn(ctx, StringArgumentType.getString(ctx, "name")))))
                .then(class_2170.method_9247("scare").executes(HorrorCommand::scare))
                .then(class_2170.method_9247("ending")
                        .then(class_2170.method_9247("good").executes(ctx -> ending(ctx, HorrorEvents::endingGood)))
                        .then(class_2170.method_9247("bad").executes(ctx -> ending(ctx, HorrorEvents::endingBad)))
                        .then(class_2170.method_9247("secret").executes(ctx -> ending(ctx, HorrorEvents::endingSecret)))));
    }

    private static int spawn(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_3218 world = ctx.getSource().method_9225();
        // With no name, the director picks a mob for the world's saved phase and places it at the
        // player's block position.
        if (name == null) {
            HorrorDirector.spawnForPhase(world, player.method_24515(), HorrorState.get(world).phase);
            ctx.getSource().method_9226(() -> class_2561.method_43470("Spawned a brainrot of this phase."), false);
            return 1;
        }
        class_1299<?> type = ModEntities.byName(name);
        // An unknown name replies with the known list and returns 0, so nothing spawns.
        if (type == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Unknown brainrot: " + name + ". Try one of " + ModEntities.NAMES));
            return 0;
        }
        // Spawns the named type at the player's block position, then passes the new entity to the
        // director.
        class_1297 e = type.method_47821(world, player.method_24515(), class_3730.field_16467);
        HorrorDirector.persist(e);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Spawned " + name + "."), false);
        return 1;
    }

    private static int scare(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        // Searches a box reaching 16 blocks out from the player's block, keeps living brainrots
        // whose squared distance is at most 256, and picks the closest. The distance filter trims
        // the box to a sphere: a mob at offset (16, 16, 0) lies inside the box but has squared
        // distance 512, so it is dropped.
        BrainrotEntity near = ctx.getSource().method_9225().method_8390(BrainrotEntity.class,
                        new class_238(player.method_24515()).method_1014(16.0),
                        e -> e.method_5805() && e.method_5858(player) <= 16.0 * 16.0)
                .stream().min(Comparator.comparingDouble(e -> e.method_5858(player))).orElse(null);
        if (near == null) {
            ctx.getSource().method_9213(class_2561.method_43470("No brainrot within 16 blocks."));
            return 0;
        }
        String who = near.method_5477().getString();
        // scare(40) reports whether this kind has a jumpscare; when it returns false the command
        // replies and returns 0.
        if (!near.scare(40)) {
            ctx.getSource().method_9226(() -> class_2561.method_43470(who + " has no jumpscare."), false);
            return 0;
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470(who + " scares."), false);
        return 1;
    }

    /**
     * Runs the chosen ending for the calling player against the world's saved state, and returns 1
     * whatever the ending does.
     */
    private static int ending(CommandContext<class_2168> ctx, Ending ending) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_3218 world = ctx.getSource().method_9225();
        ending.run(world, player, HorrorState.get(world));
        return 1;
    }
}
