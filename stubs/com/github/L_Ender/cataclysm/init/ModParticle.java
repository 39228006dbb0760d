/* Stand-in for Cataclysm's particle registry (outside code that can't be had here): the particle kinds the code names. */
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;

public class ModParticle {
    public static final Supplier<SimpleParticleType> DESERT_GLYPH = () -> new SimpleParticleType("cataclysm:desert_glyph");
    public static final Supplier<SimpleParticleType> EM_PULSE = () -> new SimpleParticleType("cataclysm:em_pulse");
}
