// Stand-in for Fabric API's PayloadTypeRegistry: payload ids with their codecs; an id registered twice throws.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    /**
     * Fabric also offers playC2S; this stub keeps only the play server-to-client registry.
     */
    public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
    }
}
