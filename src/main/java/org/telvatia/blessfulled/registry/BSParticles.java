/*
 * Holds a deferred register of particle types under the "blessfulled" namespace and adds a single
 * entry to it, the damage popup type.
 */
package org.telvatia.blessfulled.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.telvatia.blessfulled.particle.DamagePopupParticleType;

public class BSParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "blessfulled");

    /**
     * The supplier runs only when the register fires, so get() on DAMAGE_POPUP fails before
     * registration.
     */
    public static final RegistryObject<DamagePopupParticleType> DAMAGE_POPUP =
            PARTICLE_TYPES.register("damage_popup", () -> new DamagePopupParticleType(true));
}
