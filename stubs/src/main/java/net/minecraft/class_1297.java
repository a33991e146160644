// Stand-in for Minecraft's Entity: position, rotation, velocity, data tracker and the world it lives in.
package net.minecraft;

import java.util.UUID;

import net.minecraft.client.main.Main;

public abstract class class_1297 {
    private static int nextId;

    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final int id = ++nextId;
    protected final class_2945 field_6011;
    public int field_6012;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed, noGravity, glowing, invulnerable;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /**
     * Only advances the age counter, whereas Minecraft's tick also runs base work such as fire and
     * fluid checks.
     */
    public void method_5773() {
        field_6012++;
    }

    public class_1937 method_37908() { return world; }
    public class_1299<?> method_5864() { return type; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43471(type.method_5882()); }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_243 method_33571() { return new class_243(x, y + type.eyeHeight, z); }
    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    class_238 boundingBox() {
        double h = type.width / 2;
        return new class_238(x - h, y, z - h, x + h, y + type.height, z + h);
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /**
     * tickDelta is ignored, whereas Minecraft interpolates from the previous rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double f = pitch * Math.PI / 180, g = -yaw * Math.PI / 180;
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
    public void method_5762(double x, double y, double z) { method_18799(velocity.method_1019(new class_243(x, y, z))); }

    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5851() { return glowing; }
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }

    public void method_31472() {
        if (removed) return;
        removed = true;
        world.remove(this);
    }

    /**
     * Only logs the stack through Main.show and spawns nothing, whereas Minecraft spawns an item
     * entity and returns it.
     */
    public void method_5775(class_1799 stack) {
        if (stack.method_7960()) return;
        Main.show("[drop] " + stack + " at " + method_24515());
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }
}
