/*
 * Epic Fight condition that passes when the player's Iron's Spells mana lies in the inclusive
 * range from manaCountMin to manaCountMax. The maximum defaults to Float.MAX_VALUE, so the
 * one-argument constructor only sets a floor. read and serializePredicate round-trip both bounds
 * through the same two NBT keys.
 */
package com.pelrelor.wo_traveloptics.data.conditions;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ISSManaCondition implements Condition<PlayerPatch<?>> {
	private float manaCountMin;
	private float manaCountMax = Float.MAX_VALUE;

	public ISSManaCondition(float manaCount) {
		this.manaCountMin = manaCount;
	}
	public ISSManaCondition(float min, float max) {
		this.manaCountMin = min;
		this.manaCountMax = max;
	}

	@Override
	public boolean predicate(PlayerPatch<?> patch) {
		Player player = patch.getOriginal();
		MagicData playerMagicData = MagicData.getPlayerMagicData(player);
		// Both ends are inclusive: with min 50 and max 100, mana of exactly 50 or 100 passes and
		// 49.9 fails.
		if (playerMagicData.getMana() >= manaCountMin && playerMagicData.getMana() <= manaCountMax) {
			return true;
		}
		return false;
	}

	@Override
	public List<ParameterEditor> getAcceptingParameters(Screen screen) {
		// No parameters are offered for editing on the screen.
		return List.of();
	}

	@Override
	public Condition read(CompoundTag tag) {
		// A missing minimum reads as 0, so only the maximum limits the check.
		this.manaCountMin = tag.contains("mana_count_min") ? tag.getFloat("mana_count_min") : 0;
		// Without an upper bound the condition has no maximum
		this.manaCountMax = tag.contains("mana_count_max") ? tag.getFloat("mana_count_max") : Float.MAX_VALUE;
		return this;
	}

	@Override
	public CompoundTag serializePredicate() {
		CompoundTag tag = new CompoundTag();
		tag.putFloat("mana_count_min", this.manaCountMin);
		tag.putFloat("mana_count_max", this.manaCountMax);
		return tag;
	}
}
