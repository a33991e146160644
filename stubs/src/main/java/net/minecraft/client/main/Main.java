// Stand-in for the game's launcher: loads the mods of fabric.mod.json, runs a singleplayer world and reads console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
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
    private static int lastYaw, lastPitch;
    /** run/saves/NAME for a named world, null for a new one that is never written. */
    private static Path worldDir;
    // NBT numbers here are all ints (NbtCompound reads Integer only); Gson would give Double.
    private static final Gson SAVES = new GsonBuilder().setObjectToNumberStrategy(in -> in.nextInt()).setPrettyPrinting().create();

    public static void show(String line) {
        LOG.add(line);
        System.out.println(line);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else if (!line.isEmpty()) {
                try {
                    console(line.split("\\s+"));
                } catch (NumberFormatException e) {
                    show("[console] bad line: " + line);
                }
            }
        }
        stop();
    }

    public static MinecraftServer start() throws IOException {
        return start(null);
    }

    /** Loads the mods once, starts a server with a flat overworld (a named world's save read back) and joins one player at 0,64,0. */
    public static MinecraftServer start(String worldName) throws IOException {
        loadMods();
        worldDir = worldName == null ? null : Path.of("run", "saves", worldName);
        server = new MinecraftServer();
        if (worldDir != null) load(server.method_30002());
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25421);

        player = new class_3222(server, server.method_30002());
        player.method_5814(0.5, 64, 0.5);
        client = new class_310();
        // The client's player is a second entity placed by hand; in the game it is created from
        // the server's join packets.
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.method_5814(0.5, 64, 0.5);
        lastDraws = List.of();
        lastYaw = lastPitch = 0;
        server.method_30002().method_18213(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        return server;
    }

    /** One game tick: the server and its world, the server's end tick, the client's end tick, one HUD frame. */
    public static void tick() {
        // Server and client tick on one thread, one after the other; in the game the integrated
        // server ticks on its own thread.
        server.method_3748();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // One HUD frame per tick; the game renders frames apart from ticks, often several per
        // tick.
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, null);
        if (!frame.draws.equals(lastDraws)) {
            show("[hud] " + (frame.draws.isEmpty() ? "nothing drawn" : String.join(", ", frame.draws)));
            lastDraws = frame.draws;
        }
        int yaw = Math.round(client.field_1724.method_36454()), pitch = Math.round(client.field_1724.method_36455());
        if (yaw != lastYaw || pitch != lastPitch) {
            lastYaw = yaw;
            lastPitch = pitch;
            show("[view] yaw " + yaw + " pitch " + pitch);
        }
    }

    /** A console line: ticks, or the player's own mouse and keys. */
    private static void console(String[] w) {
        class_3218 world = server.method_30002();
        class_1799 held = player.method_6047();
        switch (w[0]) {
            case "tick" -> {
                for (int n = Integer.parseInt(w.length > 1 ? w[1] : ""); n > 0; n--) tick();
            }
            case "hold" -> {
                class_1792 item = w.length < 2 ? null : class_7923.field_41178.method_10220().filter(i -> {
                    class_2960 id = class_7923.field_41178.method_10221(i);
                    return id.toString().equals(w[1]) || id.path().equals(w[1]);
                }).findFirst().orElse(null);
                if (w.length > 1 && item == null) {
                    show("[console] unknown item: " + w[1]);
                    return;
                }
                class_1799 stack = item == null ? class_1799.field_8037 : new class_1799(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
                player.method_6122(class_1268.field_5808, stack);
                if (item == null) return;
                show("[hold] " + stack.method_7947() + " " + item.method_7848().getString());
                List<class_2561> tooltip = new ArrayList<>();
                item.method_7851(stack, null, tooltip, null);
                for (class_2561 line : tooltip) show("[tooltip] " + line.getString());
            }
            case "use" -> {
                if (w.length < 4) {
                    if (!held.method_7960()) player.method_6122(class_1268.field_5808, held.method_7909().method_7836(world, player, class_1268.field_5808).value());
                    return;
                }
                class_2338 pos = new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                class_3965 hit = new class_3965(new class_243(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5), class_2350.field_11036, pos, false);
                // The block's own use first; when it passes, the held item's use on it.
                if (world.method_8320(pos).method_55781(world, player, hit) == class_1269.field_5811 && !held.method_7960()) {
                    held.method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
                }
            }
            case "attack" -> {
                class_1308 target = null;
                // Picks the nearest living mob within reach, of the named type when one is given;
                // the game hits whatever the crosshair aims at.
                for (class_1308 mob : world.method_8390(class_1308.class, new class_238(player.method_24515()).method_1014(4), class_1308::method_5805)) {
                    if ((w.length < 2 || class_7923.field_41177.method_10221(mob.method_5864()).path().equals(w[1])) && mob.method_5858(player) <= 16
                            && (target == null || mob.method_5858(player) < target.method_5858(player))) target = mob;
                }
                if (target == null) {
                    show("[console] nothing to hit in reach");
                    return;
                }
                player.method_7324(target);
                if (target.method_5805()) show("[hit] " + target.method_5477().getString() + " " + number(target.method_6032()) + "/" + number(target.method_6063()));
            }
            case "tab" -> {
                for (class_1761 tab : class_7923.field_44687.method_10220().toList()) {
                    show("[tab] " + tab.method_7737().getString());
                    for (class_1799 stack : tab.method_47313()) show("[tab]   " + stack.method_7909().method_7848().getString());
                }
            }
            case "f1" -> {
                client.field_1690.field_1842 = !client.field_1690.field_1842;
                show("[hud] " + (client.field_1690.field_1842 ? "hidden" : "shown") + " (F1)");
            }
            default -> show("[console] unknown line: " + String.join(" ", w));
        }
    }

    /** A health figure as the game shows it: whole numbers without a fraction. */
    public static String number(float value) {
        return String.valueOf(value).replaceAll("\\.0$", "");
    }

    /** A command the player types, without its slash; errors come back to the player. */
    public static void command(String line) {
        // Every command runs at permission level 4; the game uses the player's own permission
        // level.
        class_2168 source = new class_2168(player, server.method_30002(), 4);
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public static void stop() throws IOException {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        server.method_30002().method_17983().method_125();
        if (worldDir != null) save(server.method_30002());
    }

    /** run/saves/NAME/world.json: the overworld's time of day and its saved states. */
    private record SavedWorld(long time, Map<String, class_2487> states) {
    }

    private static void load(class_3218 world) throws IOException {
        Path file = worldDir.resolve("world.json");
        if (!Files.exists(file)) return;
        SavedWorld saved = SAVES.fromJson(Files.readString(file), SavedWorld.class);
        world.method_29199(saved.time());
        world.method_17983().saved.putAll(saved.states());
    }

    /**
     * Writes one JSON file; the game stores level data and each saved state as separate NBT files.
     */
    private static void save(class_3218 world) throws IOException {
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("world.json"), SAVES.toJson(new SavedWorld(world.method_8532(), world.method_17983().saved)));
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
        // Only en_us is read; the game loads the chosen language over en_us through its resource
        // manager.
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in != null) class_2561.LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }
}
