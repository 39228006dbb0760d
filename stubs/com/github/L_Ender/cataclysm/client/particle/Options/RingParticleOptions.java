/* Stand-in for Cataclysm's RingParticleOptions (outside code that can't be had here): a coloured ring particle with its settings. */
package com.github.L_Ender.cataclysm.client.particle.Options;

import net.minecraft.core.particles.ParticleOptions;

public record RingParticleOptions(float yaw, float pitch, int duration, float red, float green, float blue, float alpha, float scale, boolean facesCamera, int behavior) implements ParticleOptions {
}
