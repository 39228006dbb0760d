/*
 * Sets up a ComboBasicAttack skill that overrides getTooltipOnItem to return a freshly built list.
 * The list carries a header of the translation key and the bracketed consumption. Then come
 * tooltip1 to tooltip5, each after an empty-string entry, for eleven entries in all.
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

public class Sharpshooter extends ComboBasicAttack {

	public Sharpshooter(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// RED is applied to the name and AQUA to the cost; a consumption of 5.0 is printed as
		// "[5]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sharpshooter.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sharpshooter.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sharpshooter.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sharpshooter.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.sharpshooter.tooltip5"));
		return list;
	}
}
