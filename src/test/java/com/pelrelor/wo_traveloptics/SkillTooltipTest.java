/*
 * Tests the tooltips the combo skills build for an item. Each skill is constructed from a
 * ComboBasicAttack builder that carries its registry name, then asked for getTooltipOnItem. The
 * tests compare the text against translation keys, which appear as-is in the returned text. A
 * fixed skill gives a coloured title with an aqua cost part and numbered lines, while Elemental
 * Surge picks its lines from the held weapon's form.
 */
package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonItem;
import com.p1nero.invincible.skill.ComboBasicAttack;
import com.pelrelor.wo_traveloptics.skill.*;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SkillTooltipTest {
    /**
     * The registry name is set on the builder before the constructor runs, since the tooltip keys
     * below are built from that name.
     */
    private static ComboBasicAttack skill(String name, Function<ComboBasicAttack.Builder, ComboBasicAttack> constructor) {
        ComboBasicAttack.Builder builder = ComboBasicAttack.createComboBasicAttack();
        builder.setRegistryName(new ResourceLocation("wo_traveloptics", name));
        return constructor.apply(builder);
    }

    /**
     * Holds each skill's constructor, title colour and count of non-empty lines.
     */
    private record Expected(Function<ComboBasicAttack.Builder, ComboBasicAttack> constructor, ChatFormatting color, int lines) {
    }

    @Test
    void eachSkillListsItsTitleCostAndLines() {
        // Map.ofEntries has no fixed order, so each entry is checked on its own and carries its
        // name as the failure message.
        Map<String, Expected> skills = Map.ofEntries(
                Map.entry("aqua_the_eternal_lightning", new Expected(AquaTheEternalLightning::new, ChatFormatting.AQUA, 5)),
                Map.entry("core_of_infernal", new Expected(CoreOfInfernal::new, ChatFormatting.GOLD, 5)),
                Map.entry("electric_sands", new Expected(ElectricSands::new, ChatFormatting.LIGHT_PURPLE, 6)),
                Map.entry("extinction_showdown", new Expected(ExtinctionShowdown::new, ChatFormatting.DARK_RED, 3)),
                Map.entry("infernal_volcano", new Expected(InfernalVolcano::new, ChatFormatting.GOLD, 5)),
                Map.entry("magnetronix", new Expected(Magnetronix::new, ChatFormatting.WHITE, 6)),
                Map.entry("natural_rising", new Expected(NaturalRising::new, ChatFormatting.DARK_GREEN, 5)),
                Map.entry("nightfall", new Expected(Nightfall::new, ChatFormatting.LIGHT_PURPLE, 7)),
                Map.entry("reaper_of_outer_realm", new Expected(ReaperOfOuterRealm::new, ChatFormatting.DARK_PURPLE, 5)),
                Map.entry("sandstorm_awaken", new Expected(SandstormAwaken::new, ChatFormatting.YELLOW, 6)),
                Map.entry("sharpshooter", new Expected(Sharpshooter::new, ChatFormatting.RED, 5)));
        skills.forEach((name, expected) -> {
            // An empty stack and null arguments are enough for the fixed skills.
            List<Component> tooltip = skill(name, expected.constructor()).getTooltipOnItem(ItemStack.EMPTY, null, null);
            MutableComponent title = (MutableComponent) tooltip.get(0);
            // The title text, siblings included, is the skill's key followed by the "[0]" cost
            // part, whose sibling must be aqua.
            assertEquals("skill.wo_traveloptics." + name + "[0]", title.getString(), name);
            assertEquals(expected.color(), title.getColor(), name);
            assertEquals(ChatFormatting.AQUA, ((MutableComponent) title.getSiblings().get(0)).getColor(), name);
            // Blank lines are dropped and the title skipped, so for nightfall seven lines are
            // expected, keyed tooltip1 to tooltip7.
            List<String> lines = tooltip.stream().map(Component::getString).filter(s -> !s.isEmpty()).skip(1).toList();
            assertEquals(expected.lines(), lines.size(), name);
            for (int i = 0; i < lines.size(); i++) assertEquals("skill.wo_traveloptics." + name + ".tooltip" + (i + 1), lines.get(i));
        });
    }

    @Test
    void elementalSurgeListsTheLinesOfTheWeaponsManifestation() {
        ComboBasicAttack surge = skill("elemental_surge", ElementalSurge::new);
        String[] forms = {"nature", "fire", "aqua"};
        for (int form = 0; form < 3; form++) {
            ItemStack stack = new ItemStack(new LamentOfTheMoonItem());
            stack.getOrCreateTag().putInt(WeaponFormManager.TAG, form);
            List<Component> tooltip = surge.getTooltipOnItem(stack, null, null);
            // Each known form gives 13 entries, with the form's lines from index 2 to index 12,
            // for example tooltip1_fire and tooltip9_fire for form 1.
            assertEquals(13, tooltip.size());
            assertEquals("skill.wo_traveloptics.elemental_surge.tooltip1_" + forms[form], tooltip.get(2).getString());
            assertEquals("skill.wo_traveloptics.elemental_surge.tooltip9_" + forms[form], tooltip.get(12).getString());
        }
        ItemStack other = new ItemStack(new LamentOfTheMoonItem());
        other.getOrCreateTag().putInt(WeaponFormManager.TAG, 3);
        // Form 3 has no name in the list, and then only the two header entries are returned.
        assertEquals(2, surge.getTooltipOnItem(other, null, null).size(), "header only for an unknown form");
    }
}
