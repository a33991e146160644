// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /**
     * The stack is ignored here, while Minecraft lets the stack's entity data override the type.
     */
    public class_1299<?> method_8015(class_1799 stack) { return type; }

    /** Spawns its mob on top of the clicked block. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) return class_1269.field_5811;
        type.method_47821(world, context.method_8037().method_10084(), class_3730.field_16467);
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.field_5812;
    }
}
