// Stand-in for Minecraft's ActiveTargetGoal: a mob with no living target takes the nearest non-creative player in follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;

    /**
     * checkVisibility is ignored here, unlike Minecraft, which then requires line of sight.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public void method_6268() {
        if (mob.method_5968() != null && mob.method_5968().method_5805()) return;
        double range = mob.method_45325(class_5134.field_23717);
        class_1309 nearest = null;
        double nearestSq = range * range;
        for (class_1657 p : mob.method_37908().method_18456()) {
            if (targetClass.isInstance(p) && p.method_5805() && !p.method_7337() && p.method_5858(mob) < nearestSq) {
                nearest = p;
                nearestSq = p.method_5858(mob);
            }
        }
        mob.method_5980(nearest);
    }
}
