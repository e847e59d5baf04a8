/*
 * Record carrying a popup's damage and type code, with three encodings that must agree on field
 * order. DESERIALIZER reads command text and network buffers, m_7711_ writes the buffer, and CODEC
 * maps fields named damage and popupType. m_5942_ prints the registry key and both values in the
 * space-separated layout the text reader expects.
 */
package org.telvatia.blessfulled.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

import org.telvatia.blessfulled.registry.BSParticles;
import org.jetbrains.annotations.NotNull;

public record DamagePopupParticleData(float damage, int popupType) implements ParticleOptions {
    public static final Deserializer<DamagePopupParticleData> DESERIALIZER = new Deserializer<>() {
        @NotNull
        public DamagePopupParticleData m_5739_(@NotNull ParticleType<DamagePopupParticleData> particleType, StringReader reader) throws CommandSyntaxException {
            // Each value must be preceded by one space, so the text after the type id reads like "
            // 12.5 1".
            reader.expect(' ');
            float damage = reader.readFloat();
            reader.expect(' ');
            int popupType = reader.readInt();
            return new DamagePopupParticleData(damage, popupType);
        }

        @NotNull
        public DamagePopupParticleData m_6507_(@NotNull ParticleType<DamagePopupParticleData> particleType, FriendlyByteBuf packetBuffer) {
            // Float then int, the same order m_7711_ writes; changing one side alone misreads
            // every packet.
            return new DamagePopupParticleData(packetBuffer.readFloat(), packetBuffer.readInt());
        }
    };

    public static final Codec<DamagePopupParticleData> CODEC = RecordCodecBuilder.create((ins) -> ins.group(Codec.FLOAT.fieldOf("damage").forGetter((options) -> options.damage), Codec.INT.fieldOf("popupType").forGetter((options) -> options.popupType)).apply(ins, DamagePopupParticleData::new));

    @NotNull
    public String m_5942_() {
        // Locale.ROOT keeps '.' as the decimal mark and %.2f rounds, so damage 12.5 with type 1
        // prints as the key followed by " 12.50 1".
        return String.format(Locale.ROOT, "%s %.2f %d", ForgeRegistries.PARTICLE_TYPES.getKey(this.m_6012_()), this.damage, this.popupType);
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {
        pBuffer.writeFloat(this.damage);
        pBuffer.writeInt(this.popupType);
    }

    @NotNull
    @Override
    public ParticleType<?> m_6012_() {
        // Resolves the registered entry, so this works only after BSParticles.PARTICLE_TYPES has
        // been registered on the mod bus.
        return BSParticles.DAMAGE_POPUP.get();
    }
}
