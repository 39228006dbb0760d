/* Stand-in for Traveloptics' weapon config (outside code that can't be had here): the settings the code reads, at plain values. */
package com.gametechbc.traveloptics.config;

import java.util.function.Supplier;

public class WeaponConfig {
    public static final Supplier<Double> infernalDevastatorBlazingSalvoDamageMultiplier = () -> 1.0;
}
