/* Stand-in for Minecraft's ParticleTypes (host code that can't be had here): the particle kinds the code names, known here by their SRG names. */
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("minecraft:f_123756_");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:f_123762_");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:f_123810_");
    public static final SimpleParticleType f_123778_ = new SimpleParticleType("minecraft:f_123778_");
}
