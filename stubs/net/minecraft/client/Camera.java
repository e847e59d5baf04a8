// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public record Camera(Vec3 m_90583_, Quaternionf m_253121_) {}
