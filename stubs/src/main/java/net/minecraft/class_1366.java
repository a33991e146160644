// Stand-in for Minecraft's MeleeAttackGoal: steps straight toward the target (no pathing) and hits it in reach every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public void method_6268() {
        if (cooldown > 0) cooldown--;
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return;
        double reach = 2 + mob.method_5864().width / 2;
        double dx = target.method_23317() - mob.method_23317(), dz = target.method_23321() - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist > reach) {
            // Horizontal steps only, so the mob stays on the ground.
            double step = Math.min(dist - 1, mob.method_45325(class_5134.field_23719) * speed);
            mob.method_5814(mob.method_23317() + dx / dist * step, mob.method_23318(), mob.method_23321() + dz / dist * step);
        }
        if (cooldown <= 0 && mob.method_5858(target) <= reach * reach) {
            cooldown = 20;
            mob.method_6121(target);
        }
    }
}
