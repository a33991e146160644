// Stand-in for Minecraft's GoalSelector: goals are stored by priority and each ticks in turn.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_1355 {
    private final Set<class_1352> goals = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(goal); }
    public Set<class_1352> method_35115() { return goals; }

    public void method_6275() {
        for (class_1352 goal : goals) goal.method_6268();
    }
}
