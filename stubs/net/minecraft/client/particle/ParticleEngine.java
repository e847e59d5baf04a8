// Stand-in for Minecraft's particle engine.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.*;
import net.minecraft.core.particles.*;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    /**
     * Passes a null sprite set, unlike Minecraft, which supplies the type's sprites.
     */
    public <T extends ParticleOptions> void register(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) { providers.put(type, registration.apply(null)); }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> void createParticle(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider != null) particles.add(provider.m_6966_(options, Minecraft.m_91087_().level, x, y, z, dx, dy, dz));
    }

    public void tick() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(particle -> particle.removed);
    }

    public void render(Camera camera, float partialTick) { particles.forEach(particle -> particle.m_5744_(null, camera, partialTick)); }
}
