// Stand-in for Minecraft's MobEntity: it plays its ambient sound now and then; its target and goal selectors tick unless its AI is disabled; equipment marked to drop falls on death.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private int field_6191;
    private class_1309 target;
    private boolean persistent, aiDisabled;
    private final Set<class_1304> droppedOnDeath = EnumSet.noneOf(class_1304.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Now and then a living mob's ambient sound: likelier each tick since the last one.
        if (method_5805() && method_37908().method_8409().method_43048(1000) < field_6191++) {
            field_6191 = -80;
            playSound(method_5994());
        }
        if (aiDisabled) return;
        field_6185.method_6275();
        field_6201.method_6275();
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        for (class_1304 slot : droppedOnDeath) method_5775(method_6118(slot));
    }

    public void method_25939(class_1304 slot) { droppedOnDeath.add(slot); }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    public void method_5971() { persistent = true; }
    public boolean method_17326() { return persistent; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public boolean method_5987() { return aiDisabled; }

    /** A melee hit for the mob's attack damage. */
    @Override
    public boolean method_6121(class_1297 target) {
        return target.method_5643(method_37908().method_48963().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    protected class_3414 method_5994() { return null; }
    public boolean method_5974(double distanceSquared) { return true; }
    public boolean method_23734() { return false; }
}
