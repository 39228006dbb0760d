/* Stand-in for Minecraft's ServerLevel (host code that can't be had here): the server side of a level; particles sent are recorded. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** getNearbyEntities: the living entities of the class in the box that the conditions let the looker target. */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity looker, AABB box) {
        return new ArrayList<>(getEntitiesOfClass(type, box).stream().filter(e -> conditions.test(looker, e)).toList());
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        record(String.format("particle %s x%d at (%.2f, %.2f, %.2f) spread (%.2f, %.2f, %.2f) speed %.2f", particle, count, x, y, z, dx, dy, dz, speed));
        return count;
    }
}
