/*
 * Builds the /feedfriend command tree and the actions behind it. The toggle and cooldown branches
 * need gamemaster permission, change the setting through the mod's static methods, which also save
 * the config, then announce the change to every online player and log it. The stats branch reads
 * per-player counters from saved world data, either for whoever ran the command or for a named
 * target. Every executor returns 1 to report success to Brigadier.
 */
package th.in.tamkungz.letyourfriendeating.command;

import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

public class FeedCommand {

    private static final Logger LOGGER = LogManager.getLogger("FeedFriend");

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.literal("feedfriend")
                .then(Commands.literal("toggle")
                        .requires(src -> src.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .executes(ctx -> {
                            MinecraftServer server = ctx.getSource().getServer();
                            String toggler = ctx.getSource().getTextName();
                            toggleFeedFriendEnabled(server, toggler);
                            return 1;
                        }))
                .then(Commands.literal("cooldown")
                        .then(Commands.argument("ms", LongArgumentType.longArg(0))
                                .requires(src -> src.hasPermission(Commands.LEVEL_GAMEMASTERS))
                                .executes(ctx -> {
                                    long ms = LongArgumentType.getLong(ctx, "ms");
                                    MinecraftServer server = ctx.getSource().getServer();
                                    String setter = ctx.getSource().getTextName();
                                    setCooldownMs(server, ms, setter);
                                    // The caller gets a direct confirmation on top of the
                                    // broadcast; false keeps it from being echoed to other
                                    // operators.
                                    ctx.getSource().sendSuccess(() -> Component.literal("[FeedFriend] Set cooldown to " + ms + " ms."),
                                            false);
                                    return 1;
                                })))
                .then(Commands.literal("stats")
                        .executes(ctx -> {
                            // Throws if the source is not a player, such as the server console,
                            // which makes the command fail with an error.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            showStats(ctx.getSource(), player);
                            return 1;
                        })
                        .then(Commands.argument("target", EntityArgument.player())
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                    showStats(ctx.getSource(), target);
                                    return 1;
                                })));
    }

    private static void showStats(CommandSourceStack source, ServerPlayer player) {
        // Stats come from the saved data of the source's level and are looked up by UUID; if the
        // level is not a ServerLevel, nothing is sent.
        if (source.getLevel() instanceof ServerLevel serverLevel) {
            FeedStatsSavedData data = FeedStatsSavedData.get(serverLevel);
            FeedStatsSavedData.PlayerStats stats = data.getStats(player.getUUID());

            source.sendSuccess(
                    () -> Component.literal("§6--- Feed Stats: " + player.getName().getString() + " ---"), false);
            source.sendSuccess(() -> Component.literal("§aFed Others: §f" + stats.fedCount + " times"), false);
            source.sendSuccess(() -> Component.literal("§bFed By Others: §f" + stats.eatenCount + " times"), false);
        }
    }

    public static void toggleFeedFriendEnabled(MinecraftServer server, String togglerName) {
        boolean enabled = LetYourFriendEating.toggleFeedFriendEnabled();
        String state = enabled ? "enabled" : "disabled";
        String message = "[FeedFriend] Feature " + state + " by " + togglerName;

        // Every online player receives the notice, including the one who ran the command.
        server.getPlayerList().getPlayers().forEach(player ->
                player.sendSystemMessage(Component.literal(message)));

        LOGGER.info("FeedFriend {} by {}", state, togglerName);
    }

    public static void setCooldownMs(MinecraftServer server, long ms, String setterName) {
        // The new value is stored and saved through the mod class, so /feedfriend cooldown 500
        // sets it to 500 and announces "Cooldown set to 500 ms".
        LetYourFriendEating.setFeedCooldownGlobal((int) ms);
        String message = "[FeedFriend] Cooldown set to " + ms + " ms by " + setterName;

        server.getPlayerList().getPlayers().forEach(player ->
                player.sendSystemMessage(Component.literal(message)));

        LOGGER.info("Cooldown set to {} ms by {}", ms, setterName);
    }
}
