/*
 * Draws a tinted overlay on a hurt living entity when the client hurt setting allows it.
 * renderOverlay reads the entity's damage source, asks shouldRenderOverlay, then redraws the
 * entity's model with its own texture. The class holds no state.
 */
package org.telvatia.blessfulled.triggers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.telvatia.blessfulled.BSClientConfig;
import org.telvatia.blessfulled.util.HurtTypes;

public class HurtEffectTriggers {

    public static <T extends LivingEntity, M extends EntityModel<T>> void renderOverlay(LivingEntityRenderer<T, M> pLivingEntityRenderer, T pEntity, PoseStack pMatrixStack, MultiBufferSource pBuffer) {
        // A null source skips drawing, so shouldRenderOverlay never receives null.
        if (pEntity.m_21225_() != null && shouldRenderOverlay(pEntity.m_21225_())) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110473_(pLivingEntityRenderer.m_5478_(pEntity)));
            // Full-bright white overlay whose alpha fades out with the remaining hurt time
            pLivingEntityRenderer.m_7200_().m_7695_(pMatrixStack, vertexconsumer, 15728880, OverlayTexture.m_118093_(10, 10), 1.0F, 1.0F, 1.0F, pEntity.f_20916_ / 10.0F);
        }
    }

    /**
     * ONLY_BY_PLAYER passes only sources whose entity is a Player, DISABLED blocks all sources,
     * and any other setting passes every source.
     */
    public static boolean shouldRenderOverlay(DamageSource pDamageSource) {
        HurtTypes configuration = BSClientConfig.hurtConfiguration;
        if (configuration == HurtTypes.ONLY_BY_PLAYER) {
            return pDamageSource.m_7640_() instanceof Player;
        } else {
            return configuration != HurtTypes.DISABLED;
        }
    }

}
