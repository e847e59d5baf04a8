// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static int m_118093_(int u, int v) { return u | v << 16; }
}
