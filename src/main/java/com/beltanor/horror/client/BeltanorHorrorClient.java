/*
 * Client side of the horror effects. Server packets write into static fields: timers and strengths
 * for the jumpscare, shake and vignette, plus a copy of the story phase and sanity. An end-of-tick
 * handler counts the timers down and nudges the camera while shake is active. The HUD callback
 * calls renderOverlay each frame to draw the vignette and jumpscare face from the same fields.
 * Phase changes also show a title, and subtitle packets show a message key.
 */
package com.beltanor.horror.client;

import com.beltanor.horror.client.render.BallerinaRenderer;
import com.beltanor.horror.client.render.BombardiroRenderer;
import com.beltanor.horror.client.render.BombombiniRenderer;
import com.beltanor.horror.client.render.BonecaRenderer;
import com.beltanor.horror.client.render.CappuccinoRenderer;
import com.beltanor.horror.client.render.ChimpanziniRenderer;
import com.beltanor.horror.client.render.EspressonaRenderer;
import com.beltanor.horror.client.render.FrigoRenderer;
import com.beltanor.horror.client.render.GiraffaRenderer;
import com.beltanor.horror.client.render.LiriliRenderer;
import com.beltanor.horror.client.render.PatapimRenderer;
import com.beltanor.horror.client.render.ShpioniroRenderer;
import com.beltanor.horror.client.render.TralalaRenderer;
import com.beltanor.horror.client.render.TrippiRenderer;
import com.beltanor.horror.client.render.BeltanorRenderer;
import com.beltanor.horror.client.render.TungRenderer;
import com.beltanor.horror.client.render.UdinRenderer;
import com.beltanor.horror.client.render.VacaRenderer;
import com.beltanor.horror.entity.ModEntities;
import com.beltanor.horror.net.ModPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public final class BeltanorHorrorClient implements ClientModInitializer {

    /**
     * Each timer counts client ticks left for its effect; zero means the effect is off. Only
     * packets set them above zero.
     */
    private static int scareTicks;
    /**
     * Only the exact value "udin" picks the udin face; any other kind picks the beltanor face.
     */
    private static String scareKind = "udin";
    private static int shakeTicks;
    private static float shakeStrength;
    private static int vignetteTicks;
    private static float vignetteStrength;
    /**
     * These copy the server's values. Until the first packet arrives, phase is 0 and sanity is
     * 100, which keeps the low-sanity vignette off.
     */
    private static int phase = 0;
    private static int sanity = 100;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.TUNG, TungRenderer::new);
        EntityRendererRegistry.register(ModEntities.TRALALA, TralalaRenderer::new);
        EntityRendererRegistry.register(ModEntities.CAPPUCCINO, CappuccinoRenderer::new);
        EntityRendererRegistry.register(ModEntities.BALLERINA, BallerinaRenderer::new);
        EntityRendererRegistry.register(ModEntities.BOMBARDIRO, BombardiroRenderer::new);
        EntityRendererRegistry.register(ModEntities.LIRILI, LiriliRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHIMPANZINI, ChimpanziniRenderer::new);
        EntityRendererRegistry.register(ModEntities.PATAPIM, PatapimRenderer::new);
        EntityRendererRegistry.register(ModEntities.UDIN, UdinRenderer::new);
        EntityRendererRegistry.register(ModEntities.FRIGO, FrigoRenderer::new);
        EntityRendererRegistry.register(ModEntities.VACA, VacaRenderer::new);
        EntityRendererRegistry.register(ModEntities.BELTANOR, BeltanorRenderer::new);
        EntityRendererRegistry.register(ModEntities.BOMBOMBINI, BombombiniRenderer::new);
        EntityRendererRegistry.register(ModEntities.ESPRESSONA, EspressonaRenderer::new);
        EntityRendererRegistry.register(ModEntities.TRIPPI, TrippiRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHPIONIRO, ShpioniroRenderer::new);
        EntityRendererRegistry.register(ModEntities.BONECA, BonecaRenderer::new);
        EntityRendererRegistry.register(ModEntities.GIRAFFA, GiraffaRenderer::new);

        // The jumpscare, shake, vignette and sanity receivers write the fields directly. Look
        // snap, phase title and subtitle run their work through client.execute.
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.JumpscarePayload.ID, (payload, context) -> {
            scareKind = payload.kind();
            scareTicks = payload.ticks();
        });
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.ShakePayload.ID, (payload, context) -> {
            shakeTicks = payload.ticks();
            shakeStrength = payload.strength();
        });
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.VignettePayload.ID, (payload, context) -> {
            vignetteTicks = payload.ticks();
            vignetteStrength = payload.strength();
        });
        // If field_1724 is null when the task runs, the snap is dropped, not queued.
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.LookSnapPayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    if (context.client().field_1724 != null) {
                        context.client().field_1724.method_36456(payload.yaw());
                        context.client().field_1724.method_36457(payload.pitch());
                    }
                }));
        // The phase is stored at once so the overlay sees it right away; only the title is
        // deferred.
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.PhasePayload.ID, (payload, context) -> {
            phase = payload.phase();
            context.client().execute(() -> showPhaseTitle(context.client(), payload.phase()));
        });
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.SanityPayload.ID, (payload, context) ->
                sanity = payload.sanity());
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.SubtitlePayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    if (context.client().field_1724 != null) {
                        context.client().field_1724.method_7353(class_2561.method_43471(payload.key()), true);
                    }
                }));

        // Without this registration renderOverlay is never called and none of the screen effects
        // are drawn.
        HorrorHudOverlay.register();

        // Timers stop at zero and never go negative. Shake is applied after its decrement, so the
        // last tick of a shake does nothing: at 1 it drops to 0 and applyShake returns early.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (scareTicks > 0) scareTicks--;
            if (shakeTicks > 0) { shakeTicks--; applyShake(client); }
            if (vignetteTicks > 0) vignetteTicks--;
        });
    }

    private static void applyShake(class_310 client) {
        if (client.field_1724 == null || shakeTicks <= 0) return;
        // The jitter scale shrinks as the timer runs down but never below 0.3 times the strength.
        // With strength 4 and 40 ticks left, s = 4 × 1.3 = 5.2, and each axis moves by up to ±2.6.
        float s = shakeStrength * (shakeTicks / 40f + 0.3f);
        client.field_1724.method_36456(client.field_1724.method_36454() + (client.field_1687.field_9229.method_43057() - .5f) * s);
        // Pitch is clamped to [-90, 90] so repeated jitter cannot push the view past vertical; yaw
        // is left unclamped.
        client.field_1724.method_36457(class_3532.method_15363(client.field_1724.method_36455()
                + (client.field_1687.field_9229.method_43057() - .5f) * s, -90f, 90f));
    }

    /**
     * Draws the vignette before the face, so the face covers it when both are active.
     */
    public static void renderOverlay(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        int w = ctx.method_51421(), h = ctx.method_51443();

        // vignette (also faint from phase 2 on while sanity is low)
        if (vignetteTicks > 0 || (phase >= 2 && sanity < 40)) {
            // An active vignette packet uses its own strength; otherwise the low-sanity case uses
            // 0.35, giving alpha (int)(0.35 × 220) = 77. A strength of 1.5 gives 330, which is
            // capped to 255.
            float a = vignetteTicks > 0 ? vignetteStrength : 0.35f;
            int alpha = Math.min(255, (int)(a * 220));
            class_2960 vig = class_2960.method_60655("beltanor-horror", "textures/gui/horror_vignette.png");
            // The push and pop keep the matrix stack balanced around the draw.
            ctx.method_51448().method_22903();
            ctx.method_51422(1f, 1f, 1f, alpha / 255f);
            // The 256 by 144 texture is stretched over the whole screen.
            ctx.method_25293(vig, 0, 0, w, h, 0f, 0f, 256, 144, 256, 144);
            // The colour is reset to opaque white so later HUD drawing is not tinted or faded.
            ctx.method_51422(1f, 1f, 1f, 1f);
            ctx.method_51448().method_22909();
        }

        // jumpscare face
        if (scareTicks > 0) {
            // Any kind other than "udin" shows the beltanor face.
            String file = "udin".equals(scareKind) ? "jumpscare_udin.png" : "jumpscare_beltanor.png";
            class_2960 face = class_2960.method_60655("beltanor-horror", "textures/gui/" + file);
            // The brightness varies each frame within [0.85, 1.0).
            float flicker = 0.85f + client.field_1687.field_9229.method_43057() * 0.15f;
            ctx.method_51448().method_22903();
            ctx.method_51422(flicker, flicker, flicker, 1f);
            ctx.method_25293(face, 0, 0, w, h, 0f, 0f, 256, 256, 256, 256);
            ctx.method_51422(1f, 1f, 1f, 1f);
            ctx.method_51448().method_22909();
        }
    }

    /**
     * These return the last values received from the server, or the defaults before any packet.
     */
    public static int currentPhase() { return phase; }
    public static int currentSanity() { return sanity; }

    private static void showPhaseTitle(class_310 client, int phase) {
        // Phase 0 or below shows no title; the empty first entries in the arrays are never shown.
        if (client.field_1705 == null || phase <= 0) return;
        String[] titles = {"", "NIGHT 1", "NIGHT 3", "NIGHT 5", "BETRAYAL", "BELTANOR"};
        String[] subs = {"", "Something is knocking", "It knows your name now",
                "THE RAID HAS BEGUN", "She warned you", "HE IS WHOLE"};
        // Phases above 5 reuse the last entry: phase 7 gives idx = min(7, 5) = 5, "BELTANOR".
        int idx = Math.min(phase, titles.length - 1);
        client.field_1705.method_34001(20, 80, 30);
        // The title formatting switches at phase 5; the subtitle formatting is the same for every
        // phase.
        client.field_1705.method_34004(class_2561.method_43470(titles[idx]).method_27695(phase >= 5 ? class_124.field_1079 : class_124.field_1080, class_124.field_1067));
        client.field_1705.method_34002(class_2561.method_43470(subs[idx]).method_27695(class_124.field_1079, class_124.field_1056));
    }
}
