// Stand-in for the game's launcher: loads the mods of fabric.mod.json, runs a singleplayer world and reads console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3244;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Main {
    /** Every line printed, in order. */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    public static MinecraftServer server;
    public static class_3222 player;
    public static class_310 client;
    public static CommandDispatcher<class_2168> dispatcher;
    private static boolean modsLoaded;
    private static List<String> lastDraws = List.of();

    public static void show(String line) {
        LOG.add(line);
        System.out.println(line);
    }

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else if (line.startsWith("tick ")) {
                for (int n = Integer.parseInt(line.substring(5).trim()); n > 0; n--) tick();
            } else if (!line.isEmpty()) {
                show("[console] unknown line: " + line);
            }
        }
        stop();
    }

    /** Loads the mods once, then starts a new server with a flat overworld and joins one player at 0,64,0. */
    public static MinecraftServer start() throws IOException {
        loadMods();
        server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25421);

        player = new class_3222(server, server.method_30002());
        player.method_5814(0.5, 64, 0.5);
        client = new class_310();
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.method_5814(0.5, 64, 0.5);
        lastDraws = List.of();
        server.method_30002().method_18213(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        return server;
    }

    /** One game tick: the server and its world, the server's end tick, the client's end tick, one HUD frame. */
    public static void tick() {
        server.method_3748();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, null);
        if (!frame.draws.equals(lastDraws)) {
            show("[hud] " + (frame.draws.isEmpty() ? "nothing drawn" : String.join(", ", frame.draws)));
            lastDraws = frame.draws;
        }
    }

    /** A command the player types, without its slash; errors come back to the player. */
    public static void command(String line) {
        class_2168 source = new class_2168(player, server.method_30002(), 4);
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public static void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        server.method_30002().method_17983().method_125();
    }

    private static void loadMods() throws IOException {
        if (modsLoaded) return;
        modsLoaded = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                JsonObject mod = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                mods.add(mod);
                loadLang(mod.get("id").getAsString());
            }
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        EntityRendererRegistry.createRenderers(new class_5617.class_5618());
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> created = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(kind)) return created;
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            try {
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }
        return created;
    }

    @SuppressWarnings("unchecked")
    private static void loadLang(String modId) throws IOException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in != null) class_2561.LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }
}
