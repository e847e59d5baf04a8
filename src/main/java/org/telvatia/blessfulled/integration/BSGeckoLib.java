/*
 * After GeckoLib renders a living entity, redraws the same model once more in translucent white
 * when its m_21225_ is non-null and HurtEffectTriggers.shouldRenderOverlay accepts it, reusing the
 * event's model, pose stack and buffers so the redraw joins the same batch.
 */
package org.telvatia.blessfulled.integration;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.telvatia.blessfulled.triggers.HurtEffectTriggers;
import software.bernie.geckolib.event.GeoRenderEvent;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BSGeckoLib {

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void onGeoRenderEntityPost(GeoRenderEvent.Entity.Post event) {
        if (event.getEntity() instanceof LivingEntity entity && entity.m_21225_() != null && HurtEffectTriggers.shouldRenderOverlay(entity.m_21225_())) {
            GeoEntityRenderer<LivingEntity> renderer = (GeoEntityRenderer<LivingEntity>) event.getRenderer();
            RenderType renderType = RenderType.m_110473_(renderer.m_5478_(entity));
            // The white overlay HurtEffectTriggers draws for vanilla renderers
            renderer.reRender(event.getModel(), event.getPoseStack(), event.getBufferSource(), entity, renderType, event.getBufferSource().m_6299_(renderType),
                    event.getPartialTick(), 15728880, OverlayTexture.m_118093_(10, 10), 1.0F, 1.0F, 1.0F, entity.f_20916_ / 10.0F);
        }
    }

}
