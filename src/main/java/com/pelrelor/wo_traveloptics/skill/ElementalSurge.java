/*
 * Builds the item tooltip for a combo basic attack skill, choosing its lines from the
 * manifestation value that WeaponFormManager reads off the item stack. Every tooltip starts with
 * the skill's translated name and its consumption cost. Values 0, 1 and 2 then add a fixed block
 * of nine translated lines, with keys ending in _nature, _fire or _aqua, split into groups by
 * empty lines.
 */
package com.pelrelor.wo_traveloptics.skill;

import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.google.common.collect.Lists;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Adds nothing to ComboBasicAttack except the tooltip override below.
 */
public class ElementalSurge extends ComboBasicAttack {
    /**
     * Hands the builder straight to the parent, so all configuration of the skill, including
     * consumption, is set there.
     */
    public ElementalSurge(ComboBasicAttack.Builder builder) {
        super(builder);
    }

    /**
     * Builds a new list on each call. The cap and playerCap arguments are never read, so the
     * tooltip depends only on the item stack and this skill's consumption.
     */
    @Override
    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        List<Component> list = Lists.newArrayList();
        // Read once here and then used by each branch below.
        int form = WeaponFormManager.getManifestation(itemstack);

        // Header line: the translated skill name in light purple, with the cost appended in aqua
        // and shown without decimals, so a consumption of 30.0 appears as [30].
        list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.LIGHT_PURPLE).m_7220_(Component.m_237113_("[%.0f]".formatted(this.consumption)).m_130940_(ChatFormatting.AQUA)));
        // Empty line that separates the header from the form-specific text.
        list.add(Component.m_237113_(""));

        if (form == 0) {
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip1_nature"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip2_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip3_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip4_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip5_nature"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip6_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip7_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip8_nature"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip9_nature"));
        }
        else if (form == 1) {
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip1_fire"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip2_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip3_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip4_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip5_fire"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip6_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip7_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip8_fire"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip9_fire"));
        }
        else if (form == 2) {
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip1_aqua"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip2_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip3_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip4_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip5_aqua"));
            list.add(Component.m_237113_(""));

            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip6_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip7_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip8_aqua"));
            list.add(Component.m_237115_("skill.wo_traveloptics.elemental_surge.tooltip9_aqua"));
        }

        // A manifestation value other than 0, 1 or 2 matches no branch, so the list holds only the
        // header and the blank line.
        return list;
    }
}
