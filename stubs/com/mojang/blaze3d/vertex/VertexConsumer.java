// Stand-in for Minecraft: records what is drawn.
package com.mojang.blaze3d.vertex;

import java.util.List;

import net.minecraft.client.renderer.RenderType;

public record VertexConsumer(RenderType type, List<String> drawn) {
    public void drawModel(int overlay, float red, float green, float blue, float alpha) {
        drawn.add(String.format("%s rgba %.1f %.1f %.1f %.1f overlay %d", type.name(), red, green, blue, alpha, overlay));
    }
}
