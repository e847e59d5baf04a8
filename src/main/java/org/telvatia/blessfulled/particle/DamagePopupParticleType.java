/*
 * Binds the popup particle type to DamagePopupParticleData: its DESERIALIZER goes to the
 * ParticleType constructor, and m_7652_ returns the record's CODEC.
 */
package org.telvatia.blessfulled.particle;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;

public class DamagePopupParticleType extends ParticleType<DamagePopupParticleData> {

    public DamagePopupParticleType(boolean overrideLimiter) {
        super(overrideLimiter, DamagePopupParticleData.DESERIALIZER);
    }

    @Override
    public Codec<DamagePopupParticleData> m_7652_() {
        return DamagePopupParticleData.CODEC;
    }
}
