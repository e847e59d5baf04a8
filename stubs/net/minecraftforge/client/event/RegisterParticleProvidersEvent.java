// Stand-in for Forge.
package net.minecraftforge.client.event;

import java.util.function.Function;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;

public record RegisterParticleProvidersEvent(ParticleEngine engine) {
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) { engine.register(type, registration); }
}
