// Stand-in for NeoForge's FMLEnvironment: NeoForge is not rebuilt here.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
