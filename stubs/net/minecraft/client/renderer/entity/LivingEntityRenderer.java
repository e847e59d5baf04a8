// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.LivingEntity;

public record LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>>(M m_7200_, String texture) {
    public String m_5478_(T entity) { return texture; }

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        // Fixed overlay, no layers; Minecraft's derives the overlay from hurt state.
        m_7200_.m_7695_(poseStack, buffers.m_6299_(new RenderType("entity_cutout(" + texture + ")")), light, 10 << 16, 1, 1, 1, 1);
        poseStack.m_85849_();
    }
}
