// Stand-in for Minecraft's AnimationState.
package net.minecraft;

public class class_7094 {
    private int startTick = -1;

    public void method_41324(int age) {
        if (startTick < 0) startTick = age;
    }
}
