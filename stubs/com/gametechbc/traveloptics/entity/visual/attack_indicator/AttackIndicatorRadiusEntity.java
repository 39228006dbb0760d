/* Stand-in for Traveloptics' AttackIndicatorRadiusEntity (outside code that can't be had here): a ring marking where an attack will land, shown for its duration in ticks. */
package com.gametechbc.traveloptics.entity.visual.attack_indicator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AttackIndicatorRadiusEntity extends Entity {
    private float radius;
    private int duration;
    private int color;
    private boolean fadeIn;
    private boolean fadeOut;

    public AttackIndicatorRadiusEntity(EntityType<? extends AttackIndicatorRadiusEntity> type, Level level) {
        super(level);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFading(boolean fadeIn, boolean fadeOut) {
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= duration) m_146870_();
    }
}
