/*
 * Listens for client events: pressing the config key opens the mod's config screen, and logging
 * out triggers a config restore.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.InputEvent;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ClientKeyInputHandler {
    /**
     * Handle key input
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // The null check skips the key before its binding is assigned; consumeClick reports one
        // pending press and clears it.
        if (KeybindHandler.openConfigKey != null && KeybindHandler.openConfigKey.consumeClick()) {
            // The screen open at the moment of the press is handed to the factory.
            Minecraft.getInstance().setScreen(ModConfigScreen.create(Minecraft.getInstance().screen));
        }
    }
    /**
     * Restore local configuration when the client logs out
     */
    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        LetYourFriendEatingConfig.restoreLocalConfig();
    }
}
