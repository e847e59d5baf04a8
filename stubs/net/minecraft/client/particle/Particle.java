// Stand-in for Minecraft.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    public double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_;
    public int f_107224_, f_107225_;
    public float f_107226_, f_107663_;
    public boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
    }

    /**
     * Abstract here; Minecraft's Particle tick ages, moves and removes the particle itself.
     */
    public abstract void m_5989_();
    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick);
    public abstract ParticleRenderType m_7556_();
    public void m_107274_() { removed = true; }
}
