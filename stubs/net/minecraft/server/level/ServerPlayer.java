// Stand-in for Minecraft's ServerPlayer: Minecraft is not rebuilt here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> chat = new ArrayList<>();
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    /**
     * Only stores and prints the text, minus § codes; Minecraft sends it to the client.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("[" + name + "'s chat] " + message.getString().replaceAll("§.", ""));
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(((ServerLevel) level).getServer(), this, name, permissionLevel);
    }
}
