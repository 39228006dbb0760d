/* Stand-in for Minecraft's ServerLevel (host code that can't be had here): the server side of a level; particles sent are recorded. */
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        record(String.format("particle %s x%d at (%.2f, %.2f, %.2f) spread (%.2f, %.2f, %.2f) speed %.2f", particle, count, x, y, z, dx, dy, dz, speed));
        return count;
    }
}
