/*
 * Defines a ComboBasicAttack skill with a custom item tooltip from getTooltipOnItem, which returns
 * a new list per call. The list holds a header of translation key plus bracketed consumption, then
 * tooltip1 to tooltip6, each after an empty-string entry, for thirteen entries in all. Adding a
 * line means one more key and, to keep the pattern, one more empty entry.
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

public class SandstormAwaken extends ComboBasicAttack {

	public SandstormAwaken(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// YELLOW styles the name and AQUA the cost; a consumption of 10.5 rounds half up to
		// "[11]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip5"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sandstorm_awaken.tooltip6"));
		return list;
	}
}
