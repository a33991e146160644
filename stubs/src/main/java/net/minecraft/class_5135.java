// Stand-in for Minecraft's DefaultAttributeRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    /**
     * Starts empty, lacking vanilla defaults.
     */
    public static final Map<class_1299<?>, class_5132> field_23730 = new HashMap<>();

    public static class_5132 method_26873(class_1299<?> type) { return field_23730.get(type); }
}
