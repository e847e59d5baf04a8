// Stand-in for Minecraft.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> {
    /**
     * Records one line per draw; Minecraft's models emit vertices.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        buffer.drawModel(overlay, red, green, blue, alpha);
    }
}
