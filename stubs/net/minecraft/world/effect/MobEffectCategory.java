/* Stand-in for Minecraft's MobEffectCategory (host code that can't be had here). */
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
