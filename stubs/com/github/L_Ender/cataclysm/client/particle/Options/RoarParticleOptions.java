/* Stand-in for Cataclysm's RoarParticleOptions (outside code that can't be had here): a coloured roar wave particle with its settings. */
package com.github.L_Ender.cataclysm.client.particle.Options;

import net.minecraft.core.particles.ParticleOptions;

public record RoarParticleOptions(int duration, int red, int green, int blue, float alpha, float start, float increment, float end) implements ParticleOptions {
}
