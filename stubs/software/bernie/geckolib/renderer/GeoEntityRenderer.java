// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import software.bernie.geckolib.event.GeoRenderEvent;

public record GeoEntityRenderer<T extends Entity>(String texture) {
    private static final Object MODEL = "baked model";

    public String m_5478_(T entity) { return texture; }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Uses a fixed packed overlay and full colour, unlike GeckoLib, which derives the overlay
        // from the entity's state.
        reRender(MODEL, poseStack, bufferSource, entity, null, bufferSource.m_6299_(new RenderType("entity_cutout(" + texture + ")")), partialTick, packedLight, 10 << 16, 1, 1, 1, 1);
        MinecraftForge.EVENT_BUS.post(new GeoRenderEvent.Entity.Post(this, entity, poseStack, MODEL, bufferSource, partialTick));
    }

    public void reRender(Object model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer,
                         float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        buffer.drawModel(packedOverlay, red, green, blue, alpha);
    }
}
