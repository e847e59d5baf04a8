// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    public static RenderType m_110473_(String texture) { return new RenderType("entity_translucent(" + texture + ")"); }
}
