// Stand-in for Minecraft's LivingEntity: health from its type's default attributes, status effects, equipment, damage and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private boolean dead;
    private class_1309 attacker;
    private int lastAttackedTime;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        this.attributes = defaults != null ? defaults : class_1588.method_26918().method_26866();
        this.health = method_6063();
    }

    public double method_45325(class_1320 attribute) { return attributes.method_26862(attribute); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public float method_6032() { return health; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
        if (!(this instanceof class_1657)) Main.show("[held] " + method_5477().getString() + " holds " + stack);
    }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    /**
     * The hand is ignored, so the main-hand stack always comes back, unlike Minecraft, which
     * returns the off-hand stack for the off hand.
     */
    public class_1799 method_5998(class_1268 hand) { return method_6047(); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(class_1304.field_6173, stack); }

    public boolean method_6121(class_1297 target) { return false; }

    public class_1309 method_6065() { return attacker; }
    public int method_6117() { return lastAttackedTime; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No invulnerability ticks or armour are applied here, unlike Minecraft, where a hit just
        // after another is reduced or ignored.
        if (method_5655() || dead || method_31481()) return false;
        if (source.attacker() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        method_6033(Math.max(0, health - amount));
        if (health <= 0) {
            method_6078(source);
            afterDeath();
        } else {
            playSound(method_6011(source));
        }
        return true;
    }

    /**
     * Health is stored unclamped here, unlike Minecraft, which clamps it between zero and maximum
     * health.
     */
    public void method_6033(float health) { this.health = health; }

    /** A dead mob leaves the world; the player respawns instead. */
    void afterDeath() {
        method_31472();
    }

    void respawn() {
        dead = false;
        effects.clear();
        method_6033(method_6063());
    }

    public void method_6078(class_1282 source) {
        dead = true;
        playSound(method_6002());
        Main.show("[death] " + method_5477().getString());
    }

    void playSound(class_3414 sound) {
        if (sound != null) method_37908().method_8396(null, method_24515(), sound, class_3419.field_15251, 1.0f, 1.0f);
    }

    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
