// Stand-in for Minecraft's Random: seedable.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random = new java.util.Random();
    public void method_43052(long seed) { random.setSeed(seed); }
    public int method_43048(int bound) { return random.nextInt(bound); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
