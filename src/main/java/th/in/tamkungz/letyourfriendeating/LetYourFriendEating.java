/*
 * Mod entry point that wires startup and keeps clients in step with the server's feed settings.
 * The constructor loads the config, hooks network payload registration onto the mod bus,
 * subscribes this instance to the game bus for commands and logins, and starts the feed handler.
 * On the physical client it also runs the client setup. The static methods wrap the config, and
 * the two setters save it right away so changes survive a restart.
 */
package th.in.tamkungz.letyourfriendeating;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.command.FeedCommand;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.event.PlayerFeedHandler;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

@Mod(LetYourFriendEating.MOD_ID)
public class LetYourFriendEating {
    public static final String MOD_ID = "letyourfriendeating";
    public static final Logger LOGGER = LogManager.getLogger();

    public LetYourFriendEating(IEventBus modEventBus) {
        // Loaded before any listener is registered, so the handlers wired below read the stored
        // values.
        LetYourFriendEatingConfig.load();
        modEventBus.addListener(NetworkSetup::register);

        NeoForge.EVENT_BUS.register(this);
        PlayerFeedHandler.register();

        // Client setup runs only on the physical client, so a dedicated server never reaches the
        // client key-mapping classes.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            LetYourFriendEatingClient.init(modEventBus);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(FeedCommand.register());
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match both filters out non-server players and binds the cast result.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            NetworkSetup.ConfigSyncPayload payload = new NetworkSetup.ConfigSyncPayload(
                LetYourFriendEatingConfig.isFeedFriendEnabled(),
                LetYourFriendEatingConfig.getGlobalFeedCooldown()
            );

            // Pushes the current flag and cooldown to the joining player only; later changes are
            // not sent from this method.
            PacketDistributor.sendToPlayer(serverPlayer, payload);
        }
    }

    public static boolean isFeedFriendEnabled() {
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }

    public static int getFeedCooldownGlobal() {
        return LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    /**
     * Saving after each set makes a command change persistent immediately rather than at shutdown.
     */
    public static void setFeedCooldownGlobal(int newCooldown) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(newCooldown);
        LetYourFriendEatingConfig.save();
    }

    /**
     * Reads, flips and saves, then returns the new state so the caller can report it, e.g. true
     * becomes false and "disabled" is announced.
     */
    public static boolean toggleFeedFriendEnabled() {
        boolean newValue = !LetYourFriendEatingConfig.isFeedFriendEnabled();
        LetYourFriendEatingConfig.setFeedFriendEnabled(newValue);
        LetYourFriendEatingConfig.save();
        return newValue;
    }
}
