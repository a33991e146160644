// Stand-in for Minecraft's AbstractBlock and its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Dropped here, as is luminance; Minecraft's settings keep both.
         */
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
    }
}
