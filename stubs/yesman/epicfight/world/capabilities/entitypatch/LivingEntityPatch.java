/* Stand-in for Epic Fight's LivingEntityPatch (outside code that can't be had here): Epic Fight's state beside a living entity. */
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;
    private LivingEntity target;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** No damage bonuses are kept here, so the base damage stands. */
    public float getModifiedBaseDamage(float baseDamage) {
        return baseDamage;
    }
}
