/*
 * Provides a ComboBasicAttack skill whose sole override is getTooltipOnItem, which returns a list
 * built anew on every call. The list starts with the translation key joined to the bracketed
 * consumption. Five keyed tooltip entries follow, each after an empty-string entry, for eleven
 * entries in total.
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

public class NaturalRising extends ComboBasicAttack {

	public NaturalRising(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// DARK_GREEN styles the name and AQUA the cost; "%.0f" keeps no decimals, so 25.0 becomes
		// "[25]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.DARK_GREEN).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.natural_rising.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.natural_rising.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.natural_rising.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.natural_rising.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.natural_rising.tooltip5"));
		return list;
	}
}
