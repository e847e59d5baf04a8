// Stand-in for Forge.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }
    public void registerConfig(ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec) { ModLoader.configs.add(new ModConfig(type, spec)); }
}
