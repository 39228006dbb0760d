/*
 * Creates a ComboBasicAttack skill whose only change is getTooltipOnItem. That method assembles a
 * new list each time: a header joining the translation key and the bracketed consumption, then
 * tooltip1 to tooltip5. An empty-string entry comes before each of those five, giving eleven
 * entries overall.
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

public class ReaperOfOuterRealm extends ComboBasicAttack {

	public ReaperOfOuterRealm(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// The name gets DARK_PURPLE and the appended cost AQUA; "%.0f" turns both 18.0 and 18.49
		// into "[18]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.reaper_of_outer_realm.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.reaper_of_outer_realm.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.reaper_of_outer_realm.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.reaper_of_outer_realm.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.reaper_of_outer_realm.tooltip5"));
		return list;
	}
}
