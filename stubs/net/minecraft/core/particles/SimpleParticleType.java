/* Stand-in for Minecraft's SimpleParticleType (host code that can't be had here): a particle kind known by name. */
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
    @Override
    public String toString() {
        return name;
    }
}
