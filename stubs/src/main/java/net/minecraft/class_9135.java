// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public Integer decode(class_9129 buf) { return buf.buffer.getInt(); }
        public void encode(class_9129 buf, Integer value) { buf.buffer.putInt(value); }
    };

    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        public Float decode(class_9129 buf) { return buf.buffer.getFloat(); }
        public void encode(class_9129 buf, Float value) { buf.buffer.putFloat(value); }
    };

    /**
     * Length as a 4-byte int, no cap; Minecraft writes a VarInt length and caps at 32767 chars.
     */
    public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
        public String decode(class_9129 buf) {
            byte[] bytes = new byte[buf.buffer.getInt()];
            buf.buffer.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public void encode(class_9129 buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.buffer.putInt(bytes.length).put(bytes);
        }
    };
}
