/*
 * Hooks entity-interaction events on the NeoForge bus and passes them to PlayerFeeder.tryFeedEvent
 * only when the global feed toggle is on and the interacting player is off cooldown. register must
 * be called before any of this runs.
 */
package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * ลงทะเบียน event สำหรับการป้อนอาหารเพื่อน
 */
public class PlayerFeedHandler {

    /**
     * ลงทะเบียน event listeners
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(PlayerFeedHandler::onEntityInteract);
    }

    @SubscribeEvent
    private static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event == null) {
            return;
        }

        // ตรวจสอบ global toggle ก่อน
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return;
        }

        Player feeder = event.getEntity();
        // This only reads the cooldown; the feeding code records it later. A player on cooldown
        // leaves the event untouched for normal handling.
        if (!CooldownManager.canFeed(feeder.getUUID())) {
            return;
        }

        PlayerFeeder.tryFeedEvent(event);
    }
}
