/*
 * Sets up a ComboBasicAttack skill with its own item tooltip, returned as a new eleven-entry list
 * by getTooltipOnItem. The list holds the header, an empty-string entry, tooltip1 and another
 * empty entry. Then come tooltip2, tooltip3 and tooltip4 back to back as one block, followed by
 * tooltip5 and tooltip6, each after an empty entry.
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

public class Magnetronix extends ComboBasicAttack {

	public Magnetronix(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// The name part takes WHITE and the cost part AQUA; a consumption of 40.2 is shown as
		// "[40]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.WHITE)
				.m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip2"));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip3"));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip5"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.magnetronix.tooltip6"));
		return list;
	}
}
