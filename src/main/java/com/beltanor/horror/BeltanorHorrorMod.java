package com.beltanor.horror;

import com.beltanor.horror.block.ModBlocks;
import com.beltanor.horror.command.HorrorCommand;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.item.ModItems;
import com.beltanor.horror.net.ModPackets;
import com.beltanor.horror.sound.ModSounds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * The mod's start: registers everything and hands the server's ticks and joins to the director.
 */
public final class BeltanorHorrorMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("beltanor-horror");

    /** Start day of each phase, indexed by phase; index 0 is the quiet time before day 1. */
    public static final int[] PHASE_START_DAY = {0, 1, 3, 5, 7, 9};

    @Override
    public void onInitialize() {
        ModSounds.register();
        ModEntities.register();
        ModEntities.registerAttributes();
        ModBlocks.register();
        // Items come after entities and blocks: eggs read the types, the tab reads the altar item.
        ModItems.register();
        ModPackets.register();

        ServerLifecycleEvents.SERVER_STARTED.register(server -> HorrorDirector.reset());
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> HorrorDirector.reset());
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                HorrorDirector.onPlayerJoin(handler.field_14140.method_51469(), handler.field_14140));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            HorrorDirector.onTick(server);
            int ticks = server.method_3780();
            if (ticks % 20 == 0) HorrorDirector.onSecond(server.method_30002());
            // Ten-second intervals, so stalk timers of 4 to 8 space scares 40 to 80 seconds apart.
            if (ticks % 200 == 0) HorrorDirector.onInterval(server.method_30002());
        });
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                HorrorCommand.register(dispatcher));
    }

    public static void broadcast(class_3218 world, String key) {
        for (class_3222 p : world.method_18456()) {
            p.method_7353(class_2561.method_43471(key), false);
        }
    }

    /** A sound only this player hears. */
    public static void playTo(class_3222 player, class_3414 sound, float volume, float pitch) {
        player.method_17356(sound, class_3419.field_15251, volume, pitch);
    }

    /** A sound at a spot, for everyone near it. */
    public static void playAt(class_3218 world, class_2338 pos, class_3414 sound, float volume, float pitch) {
        world.method_8396(null, pos, sound, class_3419.field_15251, volume, pitch);
    }

    public static void whisper(class_3222 player, String line) {
        player.method_7353(class_2561.method_43470(line).method_27695(class_124.field_1063, class_124.field_1056), false);
    }
}
