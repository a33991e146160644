// Stand-in for Minecraft's PlayerEntity: hand, inventory, creative flag, chat and sounds that only this player hears.
package net.minecraft;

import net.minecraft.client.main.Main;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470("Player"); }

    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return abilities.field_7477; }

    /** A melee hit: 1 plus the held weapon's attack damage. */
    public void method_7324(class_1297 target) {
        class_1792 item = method_6047().method_7909();
        float damage = 1 + (item != null && item.attributeModifiers != null ? item.attributeModifiers.attackDamage() : 0);
        target.method_5643(method_37908().method_48963().method_48802(this), damage);
    }

    /**
     * The stack is only shown and never stored, and true comes back even where Minecraft would
     * report a full inventory.
     */
    public boolean method_7270(class_1799 stack) {
        Main.show("[item] " + stack);
        return true;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Main.show((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        Main.show("[sound] " + sound.method_14833() + " (to you)");
    }
}
