// Stand-in for Minecraft's PersistentStateManager: kept in memory; save writes each state to NBT, the next get reads it back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    /** Saved NBT by id; the launcher reads and writes it for a named world. */
    public final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, k -> saved.containsKey(k)
                ? type.deserializer().apply(saved.get(k), null) : type.constructor().get());
    }

    public void method_125() {
        loaded.forEach((id, state) -> {
            if (state.dirty) saved.put(id, state.method_75(new class_2487(), null));
        });
        loaded.clear();
    }
}
