/*
 * Keeps the mod's feed-friend, cooldown and debug settings in two layers: local values saved as
 * pretty-printed JSON in the config directory, and active values that the getters return. load()
 * reads the file, or writes the defaults if it is absent, then copies the local values into the
 * active ones. setServerConfig overrides the active feed and cooldown values and may lock them,
 * and restoreLocalConfig undoes that override. Each setter saves its local value but changes the
 * active feed or cooldown value only while unlocked.
 */
package th.in.tamkungz.letyourfriendeating.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LetYourFriendEatingConfig {

    public static final Logger CONFIG_LOGGER = LogManager.getLogger(LetYourFriendEatingConfig.class);
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("letyourfriendeating-settings.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Local Settings (Saved to file)
    private static boolean localFeedFriendEnabled = true;
    private static int localGlobalFeedCooldown = 1000;
    private static boolean localDebugEnabled = false;

    // Active Settings (In-memory, can be overridden by server sync)
    private static boolean activeFeedFriendEnabled = true;
    private static int activeGlobalFeedCooldown = 1000;
    private static boolean activeDebugEnabled = false;
    /**
     * While true, the feed and cooldown setters change only the local copy, so a server-synced
     * value stays in effect until restoreLocalConfig.
     */
    private static boolean isLocked = false;

    public static void load() {
        if (Files.exists(FILE)) {
            try {
                String json = Files.readString(FILE);
                Data data = GSON.fromJson(json, Data.class);
                // Gson returns null for an empty file, leaving the current locals untouched; a key
                // missing from the JSON arrives as false or 0 and is copied over.
                if (data != null) {
                    localFeedFriendEnabled = data.feedFriendEnabled;
                    localGlobalFeedCooldown = data.globalFeedCooldown;
                    localDebugEnabled = data.debugEnabled;
                }
            } catch (IOException | JsonSyntaxException e) {
                // On a read or parse failure the locals keep their previous values and the file is
                // left as it is.
                CONFIG_LOGGER.error("[LetYourFriendEating] Failed to load config", e);
            }
        } else {
            // On first run this writes the current, default locals so a file exists next time.
            save();
        }
        // Initialize active settings with local ones
        restoreLocalConfig();
    }

    public static void save() {
        try {
            // The config directory is created first because writeString fails if the parent is
            // missing.
            if (Files.notExists(FILE.getParent())) {
                Files.createDirectories(FILE.getParent());
            }
            Data data = new Data(localFeedFriendEnabled, localGlobalFeedCooldown, localDebugEnabled);
            String json = GSON.toJson(data);
            Files.writeString(FILE, json);
        } catch (IOException e) {
            CONFIG_LOGGER.error("[LetYourFriendEating] Failed to save config", e);
        }
    }

    /**
     * Debug is not part of the server sync, so the active debug value is left unchanged.
     */
    public static void setServerConfig(boolean enabled, int cooldown, boolean shouldLock) {
        activeFeedFriendEnabled = enabled;
        activeGlobalFeedCooldown = cooldown;
        isLocked = shouldLock;
        CONFIG_LOGGER.info("[LetYourFriendEating] Config synced. Locked: " + shouldLock);
    }

    public static void restoreLocalConfig() {
        activeFeedFriendEnabled = localFeedFriendEnabled;
        activeGlobalFeedCooldown = localGlobalFeedCooldown;
        activeDebugEnabled = localDebugEnabled;
        // Clearing the lock lets later setter calls reach the active values again.
        isLocked = false;
    }

    public static boolean isFeedFriendEnabled() {
        return activeFeedFriendEnabled;
    }

    public static int getGlobalFeedCooldown() {
        return activeGlobalFeedCooldown;
    }

    public static boolean isDebugEnabled() {
        return activeDebugEnabled;
    }

    public static void setFeedFriendEnabled(boolean enabled) {
        localFeedFriendEnabled = enabled;
        if (!isLocked) {
            activeFeedFriendEnabled = enabled;
        }
        save();
    }

    public static void setGlobalFeedCooldown(int cooldown) {
        localGlobalFeedCooldown = cooldown;
        if (!isLocked) {
            activeGlobalFeedCooldown = cooldown;
        }
        save();
    }

    public static void setDebugEnabled(boolean enabled) {
        localDebugEnabled = enabled;
        activeDebugEnabled = enabled; // Debug is always local-only
        save();
    }

    /**
     * Field names here become the JSON keys, so renaming one stops older files from loading that
     * value.
     */
    private static class Data {
        boolean feedFriendEnabled;
        int globalFeedCooldown;
        boolean debugEnabled;

        Data(boolean enabled, int cooldown, boolean debug) {
            this.feedFriendEnabled = enabled;
            this.globalFeedCooldown = cooldown;
            this.debugEnabled = debug;
        }
    }
}
