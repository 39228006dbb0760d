/* Stand-in for Cataclysm's ScreenShake_Entity (outside code that can't be had here): a screen shake around a point, which ends after its duration and fade. */
package com.github.L_Ender.cataclysm.entity.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ScreenShake_Entity extends Entity {
    private final float radius;
    private final float magnitude;
    private final int duration;
    private final int fadeDuration;

    private ScreenShake_Entity(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        super(level);
        setPos(position);
        this.radius = radius;
        this.magnitude = magnitude;
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }

    public static void ScreenShake(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        if (!level.isClientSide) level.addFreshEntity(new ScreenShake_Entity(level, position, radius, magnitude, duration, fadeDuration));
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > duration + fadeDuration) m_146870_();
    }
}
