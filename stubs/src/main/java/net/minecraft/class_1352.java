// Stand-in for Minecraft's Goal: only the target, revenge and melee goals act, once each tick.
package net.minecraft;

public abstract class class_1352 {
    public void method_6268() {
    }
}
