/*
 * Calls HurtEffectTriggers.renderOverlay from inside the LivingEntityRenderer render method,
 * handing over the renderer, the entity, the pose stack and the buffers, so the overlay is drawn
 * in the same pass as the entity.
 */
package org.telvatia.blessfulled.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telvatia.blessfulled.triggers.HurtEffectTriggers;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin<T extends LivingEntity, M extends EntityModel<T>> {

    // Before popPose, so the overlay is drawn with the entity's own transforms
    @Inject(method = "m_7392_", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;m_85849_()V"))
    @SuppressWarnings("unchecked")
    private void blessfulled$renderHurtOverlay(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, CallbackInfo ci) {
        // Yaw, partial ticks and packed light are only there to match the target signature and are
        // not passed on.
        HurtEffectTriggers.renderOverlay((LivingEntityRenderer<T, M>) (Object) this, pEntity, pMatrixStack, pBuffer);
    }
}
