/* Stand-in for Epic Fight's Armatures (outside code that can't be had here): the biped armature. */
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import yesman.epicfight.model.armature.Armature;
import yesman.epicfight.model.armature.HumanoidArmature;

public class Armatures {
    public static final ArmatureAccessor<HumanoidArmature> BIPED = new ArmatureAccessor<>(new HumanoidArmature());

    public static class ArmatureAccessor<A extends Armature> implements Supplier<A> {
        private final A armature;

        ArmatureAccessor(A armature) {
            this.armature = armature;
        }

        @Override
        public A get() {
            return armature;
        }
    }
}
