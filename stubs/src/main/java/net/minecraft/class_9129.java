// Stand-in for Minecraft's RegistryByteBuf: a plain byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer buffer = ByteBuffer.allocate(32767);
}
