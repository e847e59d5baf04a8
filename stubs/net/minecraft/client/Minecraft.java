// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public Player f_91074_;
    public final Font f_91062_ = new Font();
    public final ClientLevel level = new ClientLevel();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final MultiBufferSource.BufferSource renderBuffers = new MultiBufferSource.BufferSource();

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    /**
     * Returns the buffer source itself; Minecraft returns RenderBuffers, whose m_110104_ gives it.
     */
    public MultiBufferSource.BufferSource m_91269_() { return renderBuffers; }
}
