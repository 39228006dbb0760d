/*
 * Supplies a ComboBasicAttack skill whose getTooltipOnItem returns a new list on each call. The
 * list holds a header of translation key plus bracketed consumption, then six keyed lines.
 * Empty-string entries separate the groups, but tooltip2 and tooltip3 sit next to each other with
 * none between, so the list holds twelve entries.
 */
package com.pelrelor.wo_traveloptics.skill;

import com.google.common.collect.Lists;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ElectricSands extends ComboBasicAttack {

	public ElectricSands(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// LIGHT_PURPLE applies to the name and AQUA to the cost; a consumption of 20.6 prints as
		// "[21]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.LIGHT_PURPLE).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip2"));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip5"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.electric_sands.tooltip6"));
		return list;
	}
}
