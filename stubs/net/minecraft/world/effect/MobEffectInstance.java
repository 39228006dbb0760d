/* Stand-in for Minecraft's MobEffectInstance (host code that can't be had here): an effect for a number of ticks at an amplifier. */
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }
}
