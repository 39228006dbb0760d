/* Stand-in for Traveloptics' attribute registry (outside code that can't be had here): the attributes the code reads. */
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class TravelopticsAttributes {
    public static final Supplier<Attribute> AQUA_SPELL_POWER = () -> new Attribute("traveloptics:aqua_spell_power", 1.0);
}
