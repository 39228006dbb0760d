/* Stand-in for Invincible's CooldownCondition (outside code that can't be had here): holds when no combo cooldown is running. */
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.capability.InvinciblePlayer;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class CooldownCondition implements Condition<PlayerPatch<?>> {
    @Override
    public boolean predicate(PlayerPatch<?> patch) {
        return InvinciblePlayer.get(patch).getCooldown() <= 0;
    }
}
