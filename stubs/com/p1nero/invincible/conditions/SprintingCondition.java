/* Stand-in for Invincible's SprintingCondition (outside code that can't be had here): holds while the entity sprints. */
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class SprintingCondition implements Condition<LivingEntityPatch<?>> {
    @Override
    public boolean predicate(LivingEntityPatch<?> patch) {
        return patch.getOriginal().isSprinting();
    }
}
