/*
 * A combo basic attack skill that hands its builder straight to ComboBasicAttack and overrides
 * only the item tooltip. getTooltipOnItem builds a new list on each call. The list starts with a
 * header made of the skill's translation key plus its consumption in brackets, then holds five
 * keyed tooltip entries, each preceded by an empty-string entry, for eleven entries in all.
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

public class AquaTheEternalLightning extends ComboBasicAttack {

	public AquaTheEternalLightning(Builder builder) {
		super(builder);
	}

	@Override
	public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
		List<Component> list = Lists.newArrayList();
		// Both header parts take ChatFormatting.AQUA; "%.0f" rounds the consumption half up, so
		// 30.0 gives "[30]" and 12.5 gives "[13]".
		list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption)).m_130940_(ChatFormatting.AQUA)));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.aqua_the_eternal_lightning.tooltip1"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.aqua_the_eternal_lightning.tooltip2"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.aqua_the_eternal_lightning.tooltip3"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.aqua_the_eternal_lightning.tooltip4"));
		list.add(Component.m_237113_(""));
		list.add(Component.m_237115_("skill.wo_traveloptics.aqua_the_eternal_lightning.tooltip5"));
		return list;
	}
}
