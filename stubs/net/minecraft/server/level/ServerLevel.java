// Stand-in for Minecraft: particles cross a packet buffer to the client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.*;
import net.minecraft.network.FriendlyByteBuf;

public class ServerLevel extends net.minecraft.world.level.Level {
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        options.m_7711_(buffer);
        ParticleOptions received = read(options.m_6012_(), buffer);
        for (int i = 0; i < count; i++) Minecraft.m_91087_().particleEngine.createParticle(received, x, y, z, dx * speed, dy * speed, dz * speed);
        // Returns count, unlike Minecraft, which returns how many players were sent the packet.
        return count;
    }

    private static <T extends ParticleOptions> T read(ParticleType<T> type, FriendlyByteBuf buffer) { return type.m_123743_().m_6507_(type, buffer); }
}
