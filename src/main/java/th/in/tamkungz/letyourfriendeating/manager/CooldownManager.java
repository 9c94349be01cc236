/*
 * Enforces a cooldown between feeds for each feeder UUID, using one static map of last feed times
 * shared by every caller. canFeed only reads that map and recordFeed only writes it, so a cooldown
 * starts only when recordFeed is called.
 */
package th.in.tamkungz.letyourfriendeating.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * เก็บเวลาที่ผู้เล่นป้อนอาหารครั้งล่าสุด เพื่อบังคับ cooldown ระหว่างการป้อน
 */
public class CooldownManager {
    // UUID ของผู้ป้อน -> เวลาที่ป้อนครั้งล่าสุด (milliseconds)
    private static final Map<UUID, Long> lastFeedTimes = new HashMap<>();

    public static boolean canFeed(UUID feeder) {
        Long lastFeed = lastFeedTimes.get(feeder);
        if (lastFeed == null) {
            return true;
        }

        // Example: a last feed at 10,000 ms with a 3,000 ms cooldown, checked at 12,000 ms, leaves
        // 1,000 ms, so the feed is refused.
        long remaining = lastFeed + LetYourFriendEating.getFeedCooldownGlobal() - System.currentTimeMillis();
        if (remaining <= 0) {
            return true;
        }

        if (LetYourFriendEatingConfig.isDebugEnabled()) {
            LetYourFriendEating.LOGGER.info("[LetYourFriendEating] {} is on feed cooldown for {} ms", feeder, remaining);
        }
        return false;
    }

    public static void recordFeed(UUID feeder) {
        lastFeedTimes.put(feeder, System.currentTimeMillis());
    }
}
