/*
 * Defines a ComboBasicAttack skill that adds a custom item tooltip. Each getTooltipOnItem call
 * returns a new list of seven entries: the header, then tooltip1 to tooltip3, each preceded by an
 * empty-string entry.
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

public class ExtinctionShowdown extends ComboBasicAttack {

	public ExtinctionShowdown(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// The skill's translation key gets ChatFormatting.DARK_RED, and the appended consumption,
		// formatted with "%.0f", gets AQUA, so 15.0 reads "[15]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.DARK_RED).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.extinction_showdown.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.extinction_showdown.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.extinction_showdown.tooltip3"));
		return list;
	}
}
