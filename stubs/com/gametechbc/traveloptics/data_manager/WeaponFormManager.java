/* Stand-in for Traveloptics' WeaponFormManager (outside code that can't be had here): a weapon's manifestation, kept in its stack tag ("manifestation", 0 when unset). */
package com.gametechbc.traveloptics.data_manager;

import net.minecraft.world.item.ItemStack;

public class WeaponFormManager {
    public static final String TAG = "manifestation";

    public static int getManifestation(ItemStack stack) {
        return stack.getTag() == null ? 0 : stack.getTag().getInt(TAG);
    }
}
