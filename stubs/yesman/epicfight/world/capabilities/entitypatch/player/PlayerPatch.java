/* Stand-in for Epic Fight's PlayerPatch (outside code that can't be had here): Epic Fight's state beside a player. */
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    public PlayerPatch(T original) {
        super(original);
    }
}
