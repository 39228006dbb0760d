/* Stand-in for Invincible's ComboBasicAttack (outside code that can't be had here): a skill whose item tooltip lists its name. */
package com.p1nero.invincible.skill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ComboBasicAttack extends Skill {
    public ComboBasicAttack(Builder builder) {
        super(builder);
    }

    public static Builder createComboBasicAttack() {
        return new Builder();
    }

    public List<Component> getTooltipOnItem(ItemStack itemStack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_(getTranslationKey()));
        return list;
    }

    public static class Builder extends Skill.Builder<ComboBasicAttack> {
        protected boolean shouldDrawGui;

        public Builder setShouldDrawGui(boolean shouldDrawGui) {
            this.shouldDrawGui = shouldDrawGui;
            return this;
        }
    }
}
