/*
 * Stand-in for Invincible's ComboBasicAttack (outside code that can't be had here): a skill that plays
 * the combo tree it was built with, one key press at a time, and lists its name in item tooltips.
 */
package com.p1nero.invincible.skill;

import java.util.ArrayList;
import java.util.List;

import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.capability.InvinciblePlayer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ComboBasicAttack extends Skill {
    private final ComboNode root;

    public ComboBasicAttack(Builder builder) {
        super(builder);
        this.root = builder.root;
    }

    /** A key press (key1, key1_2, key2, key3, key4); returns the node that starts, or null. */
    public ComboNode press(ServerPlayerPatch patch, String key) {
        return InvinciblePlayer.get(patch).press(patch, root, key);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        InvinciblePlayer.get(container.getExecutor()).tick((ServerPlayerPatch) container.getExecutor());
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
        protected ComboNode root;

        public Builder setCombo(ComboNode root) {
            this.root = root;
            return this;
        }

        public Builder setShouldDrawGui(boolean shouldDrawGui) {
            this.shouldDrawGui = shouldDrawGui;
            return this;
        }
    }
}
