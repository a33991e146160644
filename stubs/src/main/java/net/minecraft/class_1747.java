// Stand-in for Minecraft's BlockItem: places its block on top of the clicked one.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Always one above the clicked block, whatever face was hit, unlike Minecraft, which
        // places against that face.
        class_2338 pos = context.method_8037().method_10084();
        context.method_8045().method_8501(pos, block.method_9564());
        Main.show("[block] " + method_7848().getString() + " placed at " + pos);
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.field_5812;
    }

    @Override
    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2561.method_43471("block." + id.namespace() + "." + id.path());
    }
}
