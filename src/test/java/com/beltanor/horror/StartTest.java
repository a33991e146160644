/*
 * Checks what start-up leaves behind: the welcome chat line, every ModEntities name registered
 * under the beltanor-horror namespace with a GeckoLib renderer, and a knock_door entry. It also
 * checks that HorrorDirector.afterTicks callbacks are reached from the tick loop.
 */
package com.beltanor.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltanor.horror.entity.ModEntities;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class StartTest extends GameTestBase {

    @Test
    void startRegistersEverythingAndTicksReachTheDirector() {
        assertTrue(seen("[chat] Welcome."));
        for (String name : ModEntities.NAMES) {
            var type = class_7923.field_41177.method_10223(class_2960.method_60655("beltanor-horror", name));
            assertEquals(ModEntities.byName(name), type, name);
            // RENDERERS is filled only by EntityRendererRegistry.createRenderers, so this check
            // also proves that step ran.
            assertTrue(EntityRendererRegistry.RENDERERS.get(type) instanceof GeoEntityRenderer<?>, name);
        }
        assertTrue(class_7923.field_41172.method_10223(class_2960.method_60655("beltanor-horror", "knock_door")) != null);
        // A one-element array lets the lambda count its runs; after one tick the callback must
        // have run exactly once.
        int[] ran = {0};
        HorrorDirector.afterTicks(1, server -> ran[0]++);
        tick(1);
        assertEquals(1, ran[0]);
    }
}
