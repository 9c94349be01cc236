package th.in.tamkungz.letyourfriendeating.network;

import net.minecraft.client.Minecraft;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ClientPacketHandler {
    /**
     * Applies the server's config; it is marked as server-provided only when not running a local singleplayer server.
     */
    public static void handleConfigSync(boolean enabled, int cooldown) {
        boolean isLocalHost = Minecraft.getInstance().hasSingleplayerServer();
        LetYourFriendEatingConfig.setServerConfig(enabled, cooldown, !isLocalHost);
    }
}
