package com.beltanor.horror;

import com.beltanor.horror.entity.brainrot.BrainrotEntity;
import com.beltanor.horror.state.HorrorState;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.client.main.Main;

/** Starts the stand-in game with the mod loaded, as the launcher does, in a fresh world for each test. */
public abstract class GameTestBase {
    protected class_3218 world;
    protected class_3222 player;
    protected HorrorState state;

    @BeforeEach
    void startGame() throws Exception {
        Main.LOG.clear();
        Main.start();
        world = Main.server.method_30002();
        player = Main.player;
        state = HorrorState.get(world);
    }

    protected static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Main.tick();
    }

    /** Whether a printed line starts with this text. */
    protected static boolean seen(String start) {
        return Main.LOG.stream().anyMatch(line -> line.startsWith(start));
    }

    protected <T extends class_1297> T spawn(class_1299<T> type, int x, int z) {
        return type.method_47821(world, new class_2338(x, 64, z), class_3730.field_16467);
    }

    protected <T extends class_1297> List<T> all(Class<T> type) {
        return world.method_8390(type, new class_238(new class_2338(0, 64, 0)).method_1014(500), e -> e.method_5805());
    }

    /** The one-shot animation last triggered on the mob's main controller. */
    protected static String lastAnim(BrainrotEntity e) {
        Object anim = e.getAnimatableInstanceCache().getManagerForId(e.method_5628())
                .getAnimationControllers().get("main").getTriggeredAnimation();
        return String.valueOf(anim);
    }

    /** Story time at night of the given day. */
    protected void night(int day) {
        world.method_29199(day * 24000L + 14000L);
    }
}
