/* Stand-in for Iron's Spells' MagicData (outside code that can't be had here): each player's mana. */
package io.redspace.ironsspellbooks.api.magic;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class MagicData {
    private static final Map<LivingEntity, MagicData> BY_PLAYER = new WeakHashMap<>();
    private float mana;

    public static MagicData getPlayerMagicData(LivingEntity player) {
        return BY_PLAYER.computeIfAbsent(player, p -> new MagicData());
    }

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = mana;
    }
}
