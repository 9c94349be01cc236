/*
 * Defines an F8 key mapping, in its own controls category, for opening the config screen.
 * registerKeyMappings sets the static openConfigKey when the registration event fires, so the
 * field is null before then.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class KeybindHandler {
    public static final String CATEGORY = "key.categories.letyourfriendeating";

    public static KeyMapping openConfigKey;

    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        openConfigKey = new KeyMapping("key.letyourfriendeating.open_config", InputConstants.Type.KEYSYM,
                InputConstants.KEY_F8, CATEGORY);

        
        event.register(openConfigKey);
    }
}
