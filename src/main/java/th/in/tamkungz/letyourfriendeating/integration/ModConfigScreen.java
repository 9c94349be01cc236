/*
 * Builds a Cloth Config screen with one General Settings category holding three entries: the feed
 * toggle, the feed cooldown in milliseconds and the debug toggle. Each entry starts from the
 * current LetYourFriendEatingConfig value and writes its result back through the matching setter
 * when the user saves. The saving runnable then persists the config.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ModConfigScreen {
    public static Screen create(Screen parent) {
        // The parent is the screen shown again when this one closes.
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(Component.literal("Let Your Friend Eating Settings"));

        // getOrCreateCategory returns the existing category for the same title, so building it
        // again adds no second tab.
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General Settings"));
        // One entry builder serves all three entries. The cooldown field below accepts 0 to 60000
        // ms, so at most one minute, and defaults to 5000 ms, which is 5 seconds.
        ConfigEntryBuilder entry = builder.entryBuilder();

        // Toggle สำหรับเปิด/ปิด feature
        general.addEntry(entry.startBooleanToggle(
                Component.literal("Enable Feed Friend Feature"), 
                LetYourFriendEatingConfig.isFeedFriendEnabled())
            .setDefaultValue(true)
            .setTooltip(Component.literal("Turn ON/OFF the ability to feed other players."))
            .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
            .build());

        // IntField สำหรับ cooldown (milliseconds)
        general.addEntry(entry.startIntField(
                Component.literal("Feed Cooldown (milliseconds)"),
                LetYourFriendEatingConfig.getGlobalFeedCooldown())
            .setDefaultValue(5000)
            .setMin(0)
                .setMax(60000)
            .setTooltip(Component.literal("Set the cooldown duration between feeding actions (in milliseconds).\nExample: 5000 = 5 seconds."))
            .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
            .build());

        // Toggle สำหรับ debug
        general.addEntry(entry.startBooleanToggle(
            Component.literal("Enable Debug Logging"),
            LetYourFriendEatingConfig.isDebugEnabled())
            .setDefaultValue(false)
            .setTooltip(Component.literal("When enabled, prints debug information to the console."))
            .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
            .build());

        // Runs when the user saves the screen, so the values set by the entry save consumers are
        // persisted.
        builder.setSavingRunnable(LetYourFriendEatingConfig::save);

        return builder.build();
    }
}
