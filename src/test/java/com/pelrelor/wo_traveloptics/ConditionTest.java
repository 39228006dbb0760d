/*
 * Tests the mana-range and Lament of the Moon form conditions against one player patch in the
 * loaded overworld. The mana condition reads the player's MagicData mana, and the form condition
 * reads the main-hand stack's manifestation tag. Both conditions are also written to a CompoundTag
 * and read back from one.
 */
package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.*;
import com.pelrelor.wo_traveloptics.data.conditions.ISSManaCondition;
import com.pelrelor.wo_traveloptics.data.conditions.weapons.LOTMManifestionCondition;

import host.Loader;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class ConditionTest {
    /**
     * JUnit 5 builds a new test instance for each test method by default, so each test gets a
     * fresh player.
     */
    private final ServerPlayerPatch patch = new ServerPlayerPatch(new ServerPlayer(Loader.load().overworld()));

    @Test
    void manaConditionHoldsWithinItsInclusiveRange() {
        ISSManaCondition condition = new ISSManaCondition(50, 100);
        MagicData mana = MagicData.getPlayerMagicData(patch.getOriginal());
        mana.setMana(50);
        assertTrue(condition.predicate(patch));
        mana.setMana(100);
        assertTrue(condition.predicate(patch));
        // At 49.9 and at 100.1, just outside each bound, the check fails, so both ends of the
        // range are inclusive.
        mana.setMana(49.9F);
        assertFalse(condition.predicate(patch));
        mana.setMana(100.1F);
        assertFalse(condition.predicate(patch));
        // With a single argument only a floor of 50 is set, so the 100.1 mana left from above
        // still passes.
        assertTrue(new ISSManaCondition(50).predicate(patch), "one bound sets only a floor");
    }

    @Test
    void manaConditionReadsAndWritesItsBounds() {
        CompoundTag tag = new ISSManaCondition(60, 80).serializePredicate();
        assertEquals(60, tag.getFloat("mana_count_min"));
        assertEquals(80, tag.getFloat("mana_count_max"));

        MagicData.getPlayerMagicData(patch.getOriginal()).setMana(90);
        ISSManaCondition read = new ISSManaCondition(0);
        read.read(tag);
        // The read bounds are 60 to 80, so the player's 90 mana fails.
        assertFalse(read.predicate(patch));
        read.read(new CompoundTag());
        // An empty tag gives a floor of 0 and a ceiling of Float.MAX_VALUE, so 90 passes and the
        // ceiling is written back out.
        assertTrue(read.predicate(patch), "missing keys read as 0 and no maximum");
        assertEquals(Float.MAX_VALUE, read.serializePredicate().getFloat("mana_count_max"));
    }

    /**
     * The form number goes under WeaponFormManager.TAG in the stack's tag before the stack is put
     * in the main hand.
     */
    private void hold(Item item, int form) {
        ItemStack stack = new ItemStack(item);
        stack.getOrCreateTag().putInt(WeaponFormManager.TAG, form);
        patch.getOriginal().setMainHandItem(stack);
    }

    @Test
    void manifestationConditionNeedsALamentOfTheMoonInTheWantedForm() {
        LOTMManifestionCondition fire = new LOTMManifestionCondition(1);
        // Each of the four Lament of the Moon items passes in the wanted form 1 and fails in form
        // 2.
        for (Item item : new Item[]{new LamentOfTheMoonItem(), new LamentOfTheMoonLevelOneItem(), new LamentOfTheMoonLevelTwoItem(), new LamentOfTheMoonLevelThreeItem()}) {
            hold(item, 1);
            assertTrue(fire.predicate(patch), item.toString());
            hold(item, 2);
            assertFalse(fire.predicate(patch), item.toString());
        }
        hold(new Item(), 1);
        assertFalse(fire.predicate(patch), "any other item fails");
        patch.getOriginal().setMainHandItem(ItemStack.EMPTY);
        assertFalse(new LOTMManifestionCondition(0).predicate(patch), "an empty hand fails");

        assertEquals(1, fire.serializePredicate().getInt("weapon_forms"));
        hold(new LamentOfTheMoonItem(), 0);
        // Read returns the condition, so the call chains; with no weapon_forms key it wants form
        // 0, which matches the held stack.
        assertTrue(fire.read(new CompoundTag()).predicate(patch), "a missing key reads as form 0");
    }
}
