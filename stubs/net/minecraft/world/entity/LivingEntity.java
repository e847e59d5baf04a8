// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity extends Entity {
    public int f_20916_;
    private DamageSource lastDamageSource;

    public LivingEntity(net.minecraft.world.level.Level level, double x, double y, double z) { super(level, x, y, z); }

    public DamageSource m_21225_() { return lastDamageSource; }

    /**
     * Always succeeds here; Minecraft's version can reject damage and return false.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        lastDamageSource = source;
        f_20916_ = 10;
        m_6475_(source, amount);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {}
    public void m_5634_(float amount) {}
}
