/* Stand-in for Iron's Spells' StompAoe (outside code that can't be had here): a line of stomps that walks one block a tick along its yaw, for its step count, then ends. */
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class StompAoe extends Projectile {
    private final int steps;
    private float damage;
    private float explosionRadius;

    public StompAoe(Level level, int steps, float yRot) {
        super(level);
        this.steps = steps;
        setYRot(yRot);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    @Override
    public void tick() {
        setDeltaMovement(getViewVector(1.0F).m_82542_(1, 0, 1).normalize());
        super.tick();
        if (tickCount >= steps) m_146870_();
    }
}
