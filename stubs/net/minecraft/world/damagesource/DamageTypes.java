// Stand-in for Minecraft: damage types as ids.
package net.minecraft.world.damagesource;

public class DamageTypes {
    public static final String f_268464_ = "minecraft:player_attack", f_268714_ = "minecraft:trident", f_268515_ = "minecraft:magic", f_268530_ = "minecraft:indirect_magic";
}
