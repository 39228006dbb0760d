/* Stand-in for Epic Fight's Condition (outside code that can't be had here): a test on an entity patch, kept in NBT. */
package yesman.epicfight.data.conditions;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;

public interface Condition<T> {
    Condition<T> read(CompoundTag tag);

    CompoundTag serializePredicate();

    boolean predicate(T target);

    List<ParameterEditor> getAcceptingParameters(Screen screen);

    /** An editor widget for one parameter; no screen is shown here. */
    class ParameterEditor {
    }
}
