/* Stand-in for Traveloptics' sound registry (outside code that can't be had here): the sounds the code names. */
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class TravelopticsSounds {
    public static final Supplier<SoundEvent> ZAEVORATH_BITE = () -> new SoundEvent("traveloptics:zaevorath_bite");
    public static final Supplier<SoundEvent> ZAEVORATH_CATALYTIC_STRIKE_SEQUENCE = () -> new SoundEvent("traveloptics:zaevorath_catalytic_strike_sequence");
    public static final Supplier<SoundEvent> ZAEVORATH_SHORT_GROWL = () -> new SoundEvent("traveloptics:zaevorath_short_growl");
    public static final Supplier<SoundEvent> ZAEVORATH_SHORT_ROAR = () -> new SoundEvent("traveloptics:zaevorath_short_roar");
    public static final Supplier<SoundEvent> ZAEVORATH_STOMP = () -> new SoundEvent("traveloptics:zaevorath_stomp");
}
