/*
 * Defines the hit boxes that WOTRAnimations attaches to its attacks, each an Epic Fight
 * MultiOBBCollider built from the count 3 and six doubles.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.MultiOBBCollider;

public class WOTRColliders {
    /**
     * Each collider is created once when the class loads and is reused by every animation that
     * names it; both shoot animations use this one.
     */
    public static final Collider FIST_ATK = new MultiOBBCollider(
            3, 0.4, 0.4, 0.4, 0.0, 0.1, 0.0
    );
    public static final Collider M_RUMBLING = new MultiOBBCollider(
            3, 0.75, 1.0, 0.5, 0.0, 1.0, -0.75
    );
    public static final Collider BIG_SCALE_ATK1 = new MultiOBBCollider(
            3, 0.8, 1.0, 1.7, 0.0, 0.0, -1.4
    );
    public static final Collider STELLOTHORN_COLLIDER = new MultiOBBCollider(
            3, 0.5, 0.65, 1.6, 0.0, 0.0, 0.0
    );
    public static final Collider HALF_STEC = new MultiOBBCollider(
            3, 0.55, 0.65, 0.9, 0.0, 0.0, -0.9
    );
}
