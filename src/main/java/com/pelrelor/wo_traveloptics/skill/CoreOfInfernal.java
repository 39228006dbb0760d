/*
 * Defines a ComboBasicAttack skill whose only added behavior is its item tooltip, built fresh on
 * each getTooltipOnItem call. The list opens with the skill's translation key joined to its
 * bracketed consumption. It then alternates empty-string entries with tooltip1 to tooltip5, giving
 * eleven entries.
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

public class CoreOfInfernal extends ComboBasicAttack {

	public CoreOfInfernal(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// The name part gets ChatFormatting.GOLD and the cost part ChatFormatting.AQUA; "%.0f"
		// drops the fraction with half-up rounding, so 7.4 becomes "[7]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.core_of_infernal.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.core_of_infernal.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.core_of_infernal.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.core_of_infernal.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.core_of_infernal.tooltip5"));
		return list;
	}
}
