package com.pelrelor.wo_traveloptics.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Plain beneficial effect in the aqua colour of Aqua the Eternal Lightning (ATEL).
 */
public class ATELSpellAtk1MobEffect extends MobEffect {
	public ATELSpellAtk1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x55FFFF);
	}
}
