/* Stand-in for Traveloptics' LamentOfTheMoonLevelTwoItem (outside code that can't be had here): one of the Lament of the Moon items. */
package com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon;

import net.minecraft.world.item.Item;

public class LamentOfTheMoonLevelTwoItem extends Item {
}
