// Stand-in for Forge.
package net.minecraftforge.fml.config;

public record ModConfig(Type type, net.minecraftforge.common.ForgeConfigSpec spec) {
    /**
     * Only CLIENT; Forge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }
}
