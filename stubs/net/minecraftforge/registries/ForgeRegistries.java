// Stand-in for Forge.
package net.minecraftforge.registries;

public class ForgeRegistries {
    public static final ForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();
}
