// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

import java.util.List;

public class class_1792 {
    final class_4174 food;
    final class_9285 attributeModifiers;

    public class_1792(class_1793 settings) {
        this.food = settings.food;
        this.attributeModifiers = settings.attributeModifiers;
    }

    /** Food is eaten at once here: the game's eating time is skipped. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        return food == null ? class_1271.method_22430(stack) : class_1271.method_22427(method_7861(stack, world, user));
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    /** Eating shrinks the stack, except for a creative player. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (food != null && !(user instanceof class_1657 p && p.method_7337())) stack.method_7934(1);
        return stack;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public interface class_9635 {
    }

    public static class class_1793 {
        class_4174 food;
        class_9285 attributeModifiers;

        public class_1793 method_19265(class_4174 food) { this.food = food; return this; }
        /**
         * The stack limit is ignored here, unlike Minecraft, where it caps stack size.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        /**
         * The recipe remainder is ignored here, unlike Minecraft, which leaves it after crafting.
         */
        public class_1793 method_7896(class_1792 remainder) { return this; }
        public class_1793 method_57348(class_9285 modifiers) { this.attributeModifiers = modifiers; return this; }
    }
}
