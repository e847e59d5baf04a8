/*
 * Redraws a living entity's model as a translucent tint when the source that last hurt it passes
 * the client config check. renderOverlay stops when m_21225_ is null or shouldRenderOverlay
 * rejects it. Otherwise it draws the model again with an alpha that fades with f_20916_.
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

public class HurtOverlayTriggers {

    public static <T extends LivingEntity, M extends EntityModel<T>> void renderOverlay(LivingEntityRenderer<T, M> renderer, T pEntity, PoseStack pMatrixStack, MultiBufferSource pBuffer) {
        if (pEntity.m_21225_() == null) return;
        if (!shouldRenderOverlay(pEntity.m_21225_())) return;
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110473_(renderer.m_5478_(pEntity)));
        // Alpha is f_20916_ divided by ten, so 10 gives full opacity, 5 gives half, and 0 is
        // invisible, while colour stays at 1.0.
        renderer.m_7200_().m_7695_(pMatrixStack, vertexconsumer, 0xF000F0, OverlayTexture.m_118093_(10, 10), 1.0F, 1.0F, 1.0F, pEntity.f_20916_ / 10.0F);
    }

    /**
     * DEFAULT, like any value other than the two checked, allows every source. Under
     * ONLY_BY_PLAYER, a null m_7640_ entity fails the instanceof check and returns false.
     */
    public static boolean shouldRenderOverlay(DamageSource pDamageSource) {
        var configuration = BSClientConfig.hurtConfiguration;
        if (configuration == HurtTypes.ONLY_BY_PLAYER) return pDamageSource.m_7640_() instanceof Player;
        if (configuration == HurtTypes.DISABLED) return false;
        return true;
    }

}
