// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    /**
     * Empty gives null here; Minecraft gives air.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    /**
     * Minecraft also counts an air stack as empty.
     */
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public void method_7934(int amount) { count -= amount; }
    public void method_57008(int amount, class_1309 entity) { if (!(entity instanceof class_1657 p && p.method_7337())) method_7934(amount); }
    public void method_7939(int count) { this.count = count; }
    public class_1799 method_7972() { return new class_1799(item, count); }
    @Override public String toString() { return count + " " + item; }
}
