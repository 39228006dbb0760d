/*
 * Epic Fight condition that passes only when the main-hand item is one of the four Lament of the
 * Moon item classes and WeaponFormManager reports a manifestation equal to the configured form
 * number. Any other held item fails whatever its form, so the manager is never asked about
 * unrelated stacks. The form number round-trips through NBT under a single integer key.
 */
package com.pelrelor.wo_traveloptics.data.conditions.weapons;

import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelOneItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelThreeItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelTwoItem;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class LOTMManifestionCondition implements Condition<PlayerPatch<?>> {
	/**
	 * Target manifestation value compared for exact equality; set by the constructor or replaced
	 * by read.
	 */
	private int weaponForms;

	public LOTMManifestionCondition(int weaponForms) {
		this.weaponForms = weaponForms;
	}

    @Override
	public boolean predicate(PlayerPatch<?> patch) {
		Player player = patch.getOriginal();
		ItemStack stack = player.getMainHandItem();
		// Each of the four item classes is tested separately; an empty hand or any other item
		// falls through to false.
		if((stack.getItem() instanceof LamentOfTheMoonItem)
		|| (stack.getItem() instanceof LamentOfTheMoonLevelOneItem)
		|| (stack.getItem() instanceof LamentOfTheMoonLevelTwoItem)
		|| (stack.getItem() instanceof LamentOfTheMoonLevelThreeItem)) {
			int newForm = WeaponFormManager.getManifestation(stack);
			// Exact match only: configured 2 passes for manifestation 2 and fails for 1 or 3.
			return newForm == this.weaponForms;
		}
		return false;
	}

	@Override
    public List<ParameterEditor> getAcceptingParameters(Screen editor) {
		return List.of();
	}

    @Override
    public Condition read(CompoundTag tag) {
        // A missing key reads as 0, so the condition then matches only manifestation 0.
        this.weaponForms = tag.contains("weapon_forms") ? tag.getInt("weapon_forms") : 0;

        return this;
    }

    @Override
    public CompoundTag serializePredicate() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("weapon_forms", this.weaponForms);

        return tag;
    }
}
