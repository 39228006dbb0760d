/* Stand-in for Alex's Caves' particle registry (outside code that can't be had here): the particle kinds the code names. */
package com.github.alexmodguy.alexscaves.client.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;

public class ACParticleRegistry {
    public static final Supplier<SimpleParticleType> MAGNET_LIGHTNING = () -> new SimpleParticleType("alexscaves:magnet_lightning");
}
