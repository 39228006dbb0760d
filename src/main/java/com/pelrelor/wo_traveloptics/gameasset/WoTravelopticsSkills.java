/*
 * Registers the mod's Epic Fight skill when the mod event bus fires SkillBuildEvent, and keeps the
 * built skill in a static field for other code to read.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import com.pelrelor.wo_traveloptics.skill.ExtinctionShowdown;
import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WoTravelopticsSkills {
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker namespaces each skill it builds under the mod id.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        // No child nodes are added before this root is passed to setCombo.
        ComboNode root = ComboNode.create();

        EXTINCTION_SHOWDOWN = modRegistry.build("extinction_showdown", ExtinctionShowdown::new,
                ExtinctionShowdown.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Stays null until buildSkillEvent has run.
     */
    public static Skill EXTINCTION_SHOWDOWN;

    private WoTravelopticsSkills() {
    }

}
