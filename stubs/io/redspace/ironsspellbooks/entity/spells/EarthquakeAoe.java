/* Stand-in for Iron's Spells' EarthquakeAoe (outside code that can't be had here): an area of the given radius and damage that ends after its duration in ticks. */
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EarthquakeAoe extends Projectile {
    private float radius;
    private int duration;
    private float damage;
    private boolean circular;

    public EarthquakeAoe(Level level) {
        super(level);
    }

    public void setCircular() {
        this.circular = true;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= duration) m_146870_();
    }
}
