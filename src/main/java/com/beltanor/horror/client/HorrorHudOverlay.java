package com.beltanor.horror.client;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Bridges the Fabric HUD callback to the static overlay drawing in BeltanorHorrorClient.
 */
public final class HorrorHudOverlay implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        BeltanorHorrorClient.renderOverlay(drawContext, tickCounter);
    }

    public static void register() {
        HudRenderCallback.EVENT.register(new HorrorHudOverlay());
    }
}
