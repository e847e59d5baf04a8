// Stand-in for Minecraft.
package net.minecraft.core.particles;

public record ParticleGroup(int limit) {}
