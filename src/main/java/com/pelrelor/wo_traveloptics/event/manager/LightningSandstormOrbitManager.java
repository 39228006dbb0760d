package com.pelrelor.wo_traveloptics.event.manager;

import com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile.LightningSandstormAoeProjectileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class LightningSandstormOrbitManager {

    /**
     * One orbiting projectile pinned to its owner. The position is recomputed from the owner every
     * tick and is never integrated from the projectile's previous position.
     */
    private static class Orbiting {
        LightningSandstormAoeProjectileEntity entity;
        LivingEntity owner;
        float radius;
        float angle;        // current angle in degrees, relative to the owner's yaw
        float angularSpeed; // degrees per tick
        int life;
    }

    /**
     * Shared across all levels and never synchronised. It is only touched from the server thread
     * through add and tick.
     */
    private static final List<Orbiting> ORBITS = new ArrayList<>();

    /**
     * The orbit is kept for at most lifeTicks ticks. With a value of 0 or less it is dropped and
     * discarded on the first tick that reaches it.
     */
    public static void add(LightningSandstormAoeProjectileEntity entity, LivingEntity owner,
                           float radius, float startAngle, float angularSpeed, int lifeTicks) {
        Orbiting o = new Orbiting();
        o.entity = entity;
        o.owner = owner;
        o.radius = radius;
        o.angle = startAngle;
        o.angularSpeed = angularSpeed;
        o.life = lifeTicks;
        ORBITS.add(o);
    }

    public static void tick(ServerLevel level) {
        ORBITS.removeIf(o -> {
            // Each orbit is handled only by the tick of its projectile's own level.
            if (o.entity.m_9236_() != level) return false;
            // Dead projectiles and removed owners are dropped without discarding the projectile.
            if (!o.entity.m_6084_() || o.owner.m_213877_()) return true;

            // Runs once per tick() call for the orbit's level.
            o.life--;
            if (o.life <= 0) {
                o.entity.m_146870_();
                return true;
            }

            // Update angle and position
            o.angle += o.angularSpeed;
            // Converts degrees to radians (pi/180) and measures the angle relative to the owner's
            // yaw, so the ring turns with the owner. At yaw 0 and angle 90, radY is about 1.571.
            float radY = (o.owner.m_146908_() + o.angle) * 0.017453292F;

            Vec3 center = o.owner.m_20182_();
            // Negative sine on x and positive cosine on z give Minecraft's facing convention. An
            // angle of 0 sits directly in front of the owner.
            double x = center.f_82479_ - Mth.m_14031_(radY) * o.radius;
            double z = center.f_82481_ + Mth.m_14089_(radY) * o.radius;
            double y = center.f_82480_ + 0.4; // slightly above ground

            o.entity.m_6034_(x, y, z);

            return false;
        });
    }
}
