// Stand-in for Minecraft's World: a flat world (solid ground up to y 63) with time, random, entities, blocks and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.main.Main;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));

    public final class_5819 field_9229 = new class_5819();
    private final boolean client;
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    protected long timeOfDay;

    protected class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }
    public class_5321<class_1937> method_27983() { return field_25179; }
    public class_5819 method_8409() { return field_9229; }
    public class_8109 method_48963() { return damageSources; }

    public long method_8532() { return timeOfDay; }
    /**
     * Day here is any time below 13000 in each 24000-tick cycle, while Minecraft goes by ambient
     * darkness.
     */
    public boolean method_8530() { return timeOfDay % 24000L < 13000L; }
    public boolean method_23886() { return !method_8530(); }

    public abstract List<? extends class_1657> method_18456();

    public boolean method_8649(class_1297 e) {
        entities.add(e);
        Main.show("[spawn] " + e.method_5477().getString() + " at " + e.method_24515());
        for (class_1657 p : method_18456()) {
            if (p != e && p instanceof class_3222 sp) e.method_5837(sp);
        }
        return true;
    }

    void remove(class_1297 e) {
        entities.remove(e);
        Main.show("[removed] " + e.method_5477().getString());
        for (class_1657 p : method_18456()) {
            if (p instanceof class_3222 sp) e.method_5742(sp);
        }
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.boundingBox().intersects(box) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    /** The nearest player within maxDistance (any distance when negative). */
    public class_1657 method_18460(class_1297 from, double maxDistance) {
        class_1657 best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            double d = p.method_5858(from);
            if (d < bestSq) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Main.show("[sound] " + sound.method_14833() + " at " + pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 placed = blocks.get(pos);
        if (placed != null) return placed;
        return (pos.y() <= 63 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /** The first air block above the highest non-air block of the column. */
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        // The heightmap type is ignored, so every type finds the same top block, unlike Minecraft,
        // where types differ.
        for (int y = 319; y >= -64; y--) {
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) return new class_2338(pos.x(), y + 1, pos.z());
        }
        return new class_2338(pos.x(), -64, pos.z());
    }
}
