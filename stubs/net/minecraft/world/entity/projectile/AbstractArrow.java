// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends net.minecraft.world.entity.Entity {
    private final boolean critArrow;

    public AbstractArrow(boolean critArrow) {
        // No level; Minecraft's arrows need an entity type and a level.
        super(null, 0, 0, 0);
        this.critArrow = critArrow;
    }

    public boolean m_36792_() { return critArrow; }
}
