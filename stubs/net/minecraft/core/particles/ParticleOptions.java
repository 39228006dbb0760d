/* Stand-in for Minecraft's ParticleOptions (host code that can't be had here): a particle kind with its settings. */
package net.minecraft.core.particles;

public interface ParticleOptions {
}
