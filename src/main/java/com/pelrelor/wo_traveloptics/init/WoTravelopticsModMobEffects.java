/*
 * Holds the mob-effect DeferredRegister for the "wo_traveloptics" namespace and queues one effect,
 * "atel_spell_atk_1".
 */
package com.pelrelor.wo_traveloptics.init;

import com.pelrelor.wo_traveloptics.potion.ATELSpellAtk1MobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WoTravelopticsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "wo_traveloptics");
	/**
	 * The supplier runs at registration time, not at class load, so ATELSpellAtk1MobEffect is
	 * built only then.
	 */
	public static final RegistryObject<MobEffect> ATEL_SPELL_ATK_1 = REGISTRY.register("atel_spell_atk_1", () -> new ATELSpellAtk1MobEffect());
}
