// Stand-in for Minecraft's EntityType: a factory with a size, spawned into a world.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, 0.6f, 1.8f, 1.62f);
    static {
        field_6097.translationKey = "entity.minecraft.player";
    }

    private final class_4049<T> factory;
    final float width, height, eyeHeight;
    private String translationKey;

    private class_1299(class_4049<T> factory, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    /** Creates the entity at the block's centre and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T e = factory.create(this, world);
        e.method_5814(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.method_8649(e);
        return e;
    }

    public String method_5882() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41177.method_10221(this);
            translationKey = "entity." + id.namespace() + "." + id.path();
        }
        return translationKey;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width, height, eyeHeight;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * The spawn group is dropped in this stub, unlike Minecraft, where the builder keeps it
         * for the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        /**
         * The tracking range is ignored in this stub, unlike Minecraft, where it sets how far away
         * clients track the entity.
         */
        public class_1300<T> method_27299(int range) { return this; }
        /**
         * The tracking interval is ignored here, unlike Minecraft, where it sets how often updates
         * are sent.
         */
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height, eyeHeight); }
    }
}
