package th.in.tamkungz.letyourfriendeating;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

import th.in.tamkungz.letyourfriendeating.integration.ClientKeyInputHandler;
import th.in.tamkungz.letyourfriendeating.integration.KeybindHandler;

public class LetYourFriendEatingClient {

    public static void init(IEventBus modEventBus) {
        // Register key mappings
        modEventBus.addListener(KeybindHandler::registerKeyMappings);

        // Register key input handler on the NeoForge event bus
        NeoForge.EVENT_BUS.register(ClientKeyInputHandler.class);
    }

}
