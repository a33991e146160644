// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;
    public final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override
    public String getString() { return translatable ? LANG.getOrDefault(content, content) : content; }
}
