// Stand-in for Fabric API's ServerPlayNetworking: a payload is encoded, decoded again and handed to the local client (loopback).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.client.main.Main;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().id() + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.buffer.flip();
        class_8710 received = codec.decode(buf);
        // The client receiver runs inside this call, and any player other than Main.player
        // receives nothing.
        if (player == Main.player) ClientPlayNetworking.receive(received);
    }
}
