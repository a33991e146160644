// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public class class_3965 {
    private final class_2338 blockPos;
    /**
     * Only blockPos kept; Minecraft also keeps the rest.
     */
    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) { this.blockPos = blockPos; }
    public class_2338 method_17777() { return blockPos; }
}
