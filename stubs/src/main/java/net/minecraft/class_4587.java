// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

public class class_4587 {
    /**
     * Only depth is tracked; no matrices.
     */
    private int depth;

    public void method_22903() { depth++; }

    public void method_22909() {
        if (--depth < 0) throw new IllegalStateException("Pose stack underflow");
    }
}
