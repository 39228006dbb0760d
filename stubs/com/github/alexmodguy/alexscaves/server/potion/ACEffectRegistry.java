/* Stand-in for Alex's Caves' effect registry (outside code that can't be had here): the effects the code names. */
package com.github.alexmodguy.alexscaves.server.potion;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ACEffectRegistry {
    private static final MobEffect STUNNED_EFFECT = new MobEffect(MobEffectCategory.HARMFUL, 0xFFFF00) {
        @Override
        public String toString() {
            return "alexscaves:stunned";
        }
    };
    public static final Supplier<MobEffect> STUNNED = () -> STUNNED_EFFECT;
}
