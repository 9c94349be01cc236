/*
 * Defines one server-to-client packet that carries the mod's enabled flag and cooldown, and
 * registers how it is encoded and handled. When a client receives it, the values are handed to
 * ClientPacketHandler on the main thread, which stores them as the server's config.
 */
package th.in.tamkungz.letyourfriendeating.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

public class NetworkSetup {
    public static final CustomPacketPayload.Type<ConfigSyncPayload> CONFIG_SYNC_TYPE =
        new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(LetYourFriendEating.MOD_ID, "config_sync")
        );

    public record ConfigSyncPayload(boolean enabled, int cooldown) implements CustomPacketPayload {
        /**
         * Writes the boolean and then the cooldown as an int, and reads them back in that same
         * order, so both sides must share this layout.
         */
        public static final StreamCodec<ByteBuf, ConfigSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, ConfigSyncPayload::enabled,
            ByteBufCodecs.INT, ConfigSyncPayload::cooldown,
            ConfigSyncPayload::new
        );
        @Override
        public Type<? extends CustomPacketPayload> type() {
            return CONFIG_SYNC_TYPE;
        }
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Version string for this set of payloads, which both sides register.
        final var registrar = event.registrar("1");
        registrar.playToClient(
            CONFIG_SYNC_TYPE,
            ConfigSyncPayload.STREAM_CODEC,
            (payload, context) -> {
                // Only handle if on client
                if (FMLEnvironment.dist == Dist.CLIENT) {
                    // enqueueWork runs the handler on the main game thread, not the network
                    // thread, so the config changes on the thread that game code reads it from.
                    context.enqueueWork(() ->
                        ClientPacketHandler.handleConfigSync(payload.enabled(), payload.cooldown())
                    );
                }
            }
        );
    }
}
