/*
 * Declares a ComboBasicAttack skill that replaces the item tooltip with its own list, built new on
 * each getTooltipOnItem call. After a header of translation key and bracketed consumption come
 * tooltip1 through tooltip7. Each of these has one empty-string entry before it, so the list has
 * fifteen entries.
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

public class Nightfall extends ComboBasicAttack {

	public Nightfall(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// LIGHT_PURPLE goes on the name and AQUA on the cost; with a consumption of 33.5, the
		// half-up rounding of "%.0f" yields "[34]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.LIGHT_PURPLE).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip5"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip6"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.nightfall.tooltip7"));
		return list;
	}
}
