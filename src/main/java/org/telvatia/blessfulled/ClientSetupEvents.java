/*
 * Client-side mod-bus subscriber that links the DAMAGE_POPUP particle type to
 * DamagePopupParticle.Provider, which builds each popup from its DamagePopupParticleData.
 */
package org.telvatia.blessfulled;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.telvatia.blessfulled.particle.DamagePopupParticle;
import org.telvatia.blessfulled.registry.BSParticles;

@Mod.EventBusSubscriber(modid = Blessfulled.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onRegisterParticleProvidersEvent(RegisterParticleProvidersEvent event) {
        // Provider::new fits the factory argument because Provider's only constructor takes a
        // SpriteSet.
        event.registerSpriteSet(BSParticles.DAMAGE_POPUP.get(), DamagePopupParticle.Provider::new);
    }


}
