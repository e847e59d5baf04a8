// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

/**
 * No attacking player or damage modifier, unlike Forge's event.
 */
public record CriticalHitEvent(net.minecraft.world.entity.Entity getTarget, boolean isVanillaCritical) {}
