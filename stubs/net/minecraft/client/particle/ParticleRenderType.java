// Stand-in for Minecraft: f_107433_ is CUSTOM.
package net.minecraft.client.particle;

public enum ParticleRenderType { f_107433_ }
