// Stand-in for NeoForge's PacketDistributor: NeoForge is not rebuilt here.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /**
     * Passes the payload to a local handler; NeoForge sends a packet.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(payload);
    }
}
