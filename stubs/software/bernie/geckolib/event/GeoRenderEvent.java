// Stand-in for GeckoLib 4.
package software.bernie.geckolib.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public interface GeoRenderEvent {
    /**
     * Unlike GeckoLib's Forge event class, this stub's Entity is a plain interface, not an Event.
     */
    interface Entity {
        // Posted on the Forge bus once an entity's model is drawn.
        record Post(GeoEntityRenderer<?> getRenderer, net.minecraft.world.entity.Entity getEntity, PoseStack getPoseStack, Object getModel, MultiBufferSource getBufferSource, float getPartialTick) {}
    }
}
