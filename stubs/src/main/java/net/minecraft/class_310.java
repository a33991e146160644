// Stand-in for Minecraft's MinecraftClient: the player, world, options and HUD of the one local client.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_638 field_1687 = new class_638();
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329();
    public class_746 field_1724;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    /** Runs on the client thread: at once, here. */
    public void execute(Runnable task) { task.run(); }
}
