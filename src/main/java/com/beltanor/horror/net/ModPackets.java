/*
 * Declares the seven server-to-client payloads that carry screen and sound effects, with the codec
 * that writes and reads each one. It also registers them and gives one send helper per payload.
 * Each record pairs its fields with a stream codec and a namespaced id from the shared id helper.
 * register must run during initialization, before any helper sends. Every helper targets a single
 * player, so reaching many players means calling it once per player.
 */
package com.beltanor.horror.net;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client effects: jumpscares, shake, vignette, look snap, phase, sanity and subtitles.
 */
public final class ModPackets {

    private ModPackets() {}

    /**
     * A jumpscare kind name and its length in ticks. The codec writes kind and then ticks, and
     * rebuilds the record in that same order.
     */
    public record JumpscarePayload(String kind, int ticks) implements class_8710 {
        public static final class_8710.class_9154<JumpscarePayload> ID = id("jumpscare");
        public static final class_9139<class_9129, JumpscarePayload> CODEC = class_9139.method_56435(
                class_9135.field_48554, JumpscarePayload::kind, class_9135.field_49675, JumpscarePayload::ticks, JumpscarePayload::new);
        @Override public class_8710.class_9154<JumpscarePayload> method_56479() { return ID; }
    }

    /**
     * A shake length in ticks and its strength, written in that order.
     */
    public record ShakePayload(int ticks, float strength) implements class_8710 {
        public static final class_8710.class_9154<ShakePayload> ID = id("shake");
        public static final class_9139<class_9129, ShakePayload> CODEC = class_9139.method_56435(
                class_9135.field_49675, ShakePayload::ticks, class_9135.field_48552, ShakePayload::strength, ShakePayload::new);
        @Override public class_8710.class_9154<ShakePayload> method_56479() { return ID; }
    }

    /**
     * A vignette length in ticks and its strength, encoded like the shake payload but under its
     * own id.
     */
    public record VignettePayload(int ticks, float strength) implements class_8710 {
        public static final class_8710.class_9154<VignettePayload> ID = id("vignette");
        public static final class_9139<class_9129, VignettePayload> CODEC = class_9139.method_56435(
                class_9135.field_49675, VignettePayload::ticks, class_9135.field_48552, VignettePayload::strength, VignettePayload::new);
        @Override public class_8710.class_9154<VignettePayload> method_56479() { return ID; }
    }

    /**
     * A target yaw and pitch, written as two floats in that order.
     */
    public record LookSnapPayload(float yaw, float pitch) implements class_8710 {
        public static final class_8710.class_9154<LookSnapPayload> ID = id("look_snap");
        public static final class_9139<class_9129, LookSnapPayload> CODEC = class_9139.method_56435(
                class_9135.field_48552, LookSnapPayload::yaw, class_9135.field_48552, LookSnapPayload::pitch, LookSnapPayload::new);
        @Override public class_8710.class_9154<LookSnapPayload> method_56479() { return ID; }
    }

    /**
     * A single phase number, which uses the one-field codec form.
     */
    public record PhasePayload(int phase) implements class_8710 {
        public static final class_8710.class_9154<PhasePayload> ID = id("phase");
        public static final class_9139<class_9129, PhasePayload> CODEC = class_9139.method_56434(
                class_9135.field_49675, PhasePayload::phase, PhasePayload::new);
        @Override public class_8710.class_9154<PhasePayload> method_56479() { return ID; }
    }

    /**
     * A single sanity number, encoded the same way as the phase payload.
     */
    public record SanityPayload(int sanity) implements class_8710 {
        public static final class_8710.class_9154<SanityPayload> ID = id("sanity");
        public static final class_9139<class_9129, SanityPayload> CODEC = class_9139.method_56434(
                class_9135.field_49675, SanityPayload::sanity, SanityPayload::new);
        @Override public class_8710.class_9154<SanityPayload> method_56479() { return ID; }
    }

    /**
     * A single text key; the name of the send helper suggests it is meant for subtitles.
     */
    public record SubtitlePayload(String key) implements class_8710 {
        public static final class_8710.class_9154<SubtitlePayload> ID = id("subtitle");
        public static final class_9139<class_9129, SubtitlePayload> CODEC = class_9139.method_56434(
                class_9135.field_48554, SubtitlePayload::key, SubtitlePayload::new);
        @Override public class_8710.class_9154<SubtitlePayload> method_56479() { return ID; }
    }

    /**
     * Places every id under the beltanor-horror namespace, so that "look_snap" becomes
     * beltanor-horror:look_snap.
     */
    private static <T extends class_8710> class_8710.class_9154<T> id(String path) {
        return new class_8710.class_9154<>(class_2960.method_60655("beltanor-horror", path));
    }

    /**
     * Registers each id with its codec in the play-phase server-to-client registry. The send
     * helpers below rely on these registrations being in place.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(JumpscarePayload.ID, JumpscarePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ShakePayload.ID, ShakePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(VignettePayload.ID, VignettePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LookSnapPayload.ID, LookSnapPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PhasePayload.ID, PhasePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SanityPayload.ID, SanityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SubtitlePayload.ID, SubtitlePayload.CODEC);
    }

    /**
     * Each helper wraps its arguments in a new payload and sends it to this one player only.
     */
    public static void sendJumpscare(class_3222 player, String kind, int ticks) {
        ServerPlayNetworking.send(player, new JumpscarePayload(kind, ticks));
    }

    public static void sendShake(class_3222 player, int ticks, float strength) {
        ServerPlayNetworking.send(player, new ShakePayload(ticks, strength));
    }

    public static void sendVignette(class_3222 player, int ticks, float strength) {
        ServerPlayNetworking.send(player, new VignettePayload(ticks, strength));
    }

    public static void sendLookSnap(class_3222 player, float yaw, float pitch) {
        ServerPlayNetworking.send(player, new LookSnapPayload(yaw, pitch));
    }

    public static void sendPhase(class_3222 player, int phase) {
        ServerPlayNetworking.send(player, new PhasePayload(phase));
    }

    public static void sendSanity(class_3222 player, int sanity) {
        ServerPlayNetworking.send(player, new SanityPayload(sanity));
    }

    public static void sendSubtitles(class_3222 player, String key) {
        ServerPlayNetworking.send(player, new SubtitlePayload(key));
    }
}
