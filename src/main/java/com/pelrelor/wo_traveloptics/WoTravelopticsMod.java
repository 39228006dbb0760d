/*
 * Builds the mod when Forge loads it and registers the mob-effect REGISTRY on the mod event bus,
 * so the effects enter the Forge registry.
 */
package com.pelrelor.wo_traveloptics;

import com.pelrelor.wo_traveloptics.init.WoTravelopticsModMobEffects;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("wo_traveloptics")
public class WoTravelopticsMod {
	public WoTravelopticsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		WoTravelopticsModMobEffects.REGISTRY.register(bus);
	}
}
