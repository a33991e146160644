// Stand-in for Minecraft's FoodComponent.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean alwaysEdible) {
    public static class class_4175 {
        private int nutrition;
        private float saturation;
        private boolean alwaysEdible;

        public class_4175 method_19238(int nutrition) { this.nutrition = nutrition; return this; }
        /**
         * Kept as is; Minecraft's build computes nutrition times this times 2.
         */
        public class_4175 method_19237(float saturation) { this.saturation = saturation; return this; }
        public class_4175 method_19240() { this.alwaysEdible = true; return this; }
        public class_4174 method_19242() { return new class_4174(nutrition, saturation, alwaysEdible); }
    }
}
