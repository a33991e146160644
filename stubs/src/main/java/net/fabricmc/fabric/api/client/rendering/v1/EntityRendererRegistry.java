// Stand-in for Fabric API's EntityRendererRegistry: stores factories; the launcher creates each renderer once.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    /**
     * No Fabric counterpart; stays empty until createRenderers runs.
     */
    public static final Map<class_1299<?>, class_897<?>> RENDERERS = new LinkedHashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    public static void createRenderers(class_5617.class_5618 context) {
        FACTORIES.forEach((type, factory) -> RENDERERS.put(type, factory.create(context)));
    }
}
