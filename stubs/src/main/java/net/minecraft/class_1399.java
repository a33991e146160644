// Stand-in for Minecraft's RevengeGoal: a mob hurt by a living attacker takes it as its target.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1308 mob;
    private int lastAttackedTime = -1;

    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
    }

    @Override
    public void method_6268() {
        class_1309 attacker = mob.method_6065();
        if (attacker == null || mob.method_6117() == lastAttackedTime) return;
        lastAttackedTime = mob.method_6117();
        if (attacker.method_5805()) mob.method_5980(attacker);
    }
}
