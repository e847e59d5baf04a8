// Stand-in for Minecraft: buffers that record what is drawn.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    // What is drawn waits in the batch; ending the batch puts it on the screen.
    class BufferSource implements MultiBufferSource {
        public final List<String> batch = new ArrayList<>(), screen = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) { return new VertexConsumer(type, batch); }
        public BufferSource m_110104_() { return this; } // as RenderBuffers

        public void m_109911_() {
            screen.addAll(batch);
            batch.clear();
        }
    }
}
