/* Stand-in for Minecraft's Player (host code that can't be had here): a living entity of player size with a main-hand item. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private ItemStack mainHand = ItemStack.EMPTY;

    public Player(Level level) {
        super(level);
        width = 0.6F;
        height = 1.8F;
        eyeHeight = 1.62F;
    }

    @Override
    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        this.mainHand = stack;
    }
}
