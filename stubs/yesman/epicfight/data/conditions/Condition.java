/* Stand-in for Epic Fight's Condition (outside code that can't be had here): a test on an entity patch, kept in NBT. */
package yesman.epicfight.data.conditions;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;

public interface Condition<T> {
    /** Conditions built in code keep their values as they are. */
    default Condition<T> read(CompoundTag tag) {
        return this;
    }

    default CompoundTag serializePredicate() {
        return new CompoundTag();
    }

    boolean predicate(T target);

    default List<ParameterEditor> getAcceptingParameters(Screen screen) {
        return List.of();
    }

    /** An editor widget for one parameter; no screen is shown here. */
    class ParameterEditor {
    }
}
