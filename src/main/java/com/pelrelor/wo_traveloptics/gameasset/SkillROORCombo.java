/*
 * Builds and registers the reaper_of_outer_realm weapon skill as a combo tree when the skill build
 * event arrives on the mod bus. A ten-step basic chain starts on key1. Two special moves sit on
 * key1_2 and key3, and a two-stage sequence starts on key4 and continues on key1. Each special
 * node pays weapon-innate stacks through a timed event at 0.1 of its animation and may run server
 * commands for effects, summons or a ground slam. The finished tree is built by the registry
 * worker and stored in a static field.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import com.pelrelor.wo_traveloptics.skill.ReaperOfOuterRealm;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.api.ComboNode;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillROORCombo  {
    /**
     * Java leaves this field null until buildSkillEvent has run, so readers must come after skill
     * building.
     */
    public static Skill REAPER_OF_OUTER_REALM;
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker builds the skill under the wo_traveloptics namespace with the name given at
        // the end.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        ComboNode ROOT = ComboNode.create();
        // A plays no fixed animation; it chooses among the condition animations attached below.
        ComboNode A = ComboNode.create();
        //机动
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.TORMENT_AIRSLAM).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2);
        // Unlike the natural_rising dash, this sprint opener sets no damage multiplier.
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.AGONY_CLAWSTRIKE).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true);
        ComboNode auto1 = ComboNode.createNode(() -> CorruptAnimations.TACHI_TWOHAND_AUTO_1).setPlaySpeed(1.0F);
        // jumpAttack's priority 2 ranks above dashAttack's 1 when both conditions hold; auto1 has
        // no condition.
        A.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        //普攻
        ComboNode AA = ComboNode.createNode(() -> CorruptAnimations.TACHI_TWOHAND_AUTO_4);
        ComboNode AAA = ComboNode.createNode(() -> Animations.REVELATION_TWOHAND);
        ComboNode AAAA = ComboNode.createNode(() -> CorruptAnimations.GREATSWORD_OLD_AUTO1);
        ComboNode AAAAA = ComboNode.createNode(() -> CorruptAnimations.GREATSWORD_OLD_AUTO3);
        ComboNode AAAAAA = ComboNode.createNode(() -> WOMAnimations.STRONG_PUNCH);
        // Play speed 0.7 makes this step run about 43% longer than normal.
        ComboNode AAAAAAA = ComboNode.createNode(() -> CorruptAnimations.BLADE_RUSH_FINISHER).setPlaySpeed(0.7F);
        ComboNode AAAAAAAA = ComboNode.createNode(() -> Animations.RUSHING_TEMPO2);
        ComboNode AAAAAAAAA = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_4);
        // Final chain node; with no key1 follow-up, the basic combo ends after ten steps.
        ComboNode AAAAAAAAAA = ComboNode.createNode(() -> WOMAnimations.ENDERBLASTER_ONEHAND_AUTO_4);
        //特殊攻击
        ComboNode ender_rage = ComboNode.createNode(() -> WOMAnimations.TORMENT_BERSERK_CONVERT).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(300).setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // Only server player patches have their stacks changed; the command events run
                    // regardless.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The deduction matches the StackCondition minimum of 1, so with 1 stack
                        // the count ends at 0, never below.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s irons_spellbooks:echoing_strikes 10 2",false));
        // Costs 2 stacks with cooldown 400 at 1.2 speed; its four identical commands summon four
        // void vortices at the same point on the caster.
        ComboNode vortex_storm = ComboNode.createNode(() -> WOMAnimations.AGONY_COUNTER).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(400).setPlaySpeed(1.2F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon cataclysm:void_vortex ~ ~ ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon cataclysm:void_vortex ~ ~ ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon cataclysm:void_vortex ~ ~ ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon cataclysm:void_vortex ~ ~ ~",false));
        // First stage of the key4 sequence: it costs 1 stack with cooldown 600 and runs no
        // commands, so besides its animation it only opens the way to gd_2.
        ComboNode gd_1 = ComboNode.createNode(() -> WOMAnimations.AGONY_RISING_EAGLE).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(600).setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }));
        // gd_2 checks only its stack condition, not a cooldown, and takes 2 more stacks. Reaching
        // it from the root therefore costs 3 in total: with 3 stacks, gd_1 leaves 2 and gd_2
        // leaves 0; with 2 stacks, gd_1 leaves 1 and gd_2's condition fails.
        ComboNode gd_2 = ComboNode.createNode(() -> WOMAnimations.TORMENT_CHARGED_ATTACK_3).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setPlaySpeed(1.0F).setDamageMultiplier(ValueModifier.multiplier(1.75F)).setImpactMultiplier(1.5F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F,"summon cataclysm:void_howitzer ~ ~-1 ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F,"summon cataclysm:void_howitzer ~ ~-1 ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F,"summon cataclysm:void_howitzer ~ ~-1 ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F,"invincible groundSlam @s 5 true true true",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.0F,"effect give @p resistance 3 25 true",false));
                
        // Each key1 link makes the next node follow the previous one, chaining A through
        // AAAAAAAAAA in order.
        A.key1(AA);
        AA.key1(AAA);
        AAA.key1(AAAA);
        AAAA.key1(AAAAA);
        AAAAA.key1(AAAAAA);
        AAAAAA.key1(AAAAAAA);
        AAAAAAA.key1(AAAAAAAA);
        AAAAAAAA.key1(AAAAAAAAA);
        AAAAAAAAA.key1(AAAAAAAAAA);

        // key1_2 and key3 lead straight from the root to the two single special moves.
        ROOT.key1_2(ender_rage);
        ROOT.key3(vortex_storm);
        ROOT.key4(gd_1);
        // This link makes gd_2 the key1 follow-up of gd_1, so the key4 sequence continues on a
        // key1 press.
        gd_1.key1(gd_2);
        ROOT.key1(A);

        // The whole tree is attached through ROOT, and the built skill is kept in
        // REAPER_OF_OUTER_REALM.
        REAPER_OF_OUTER_REALM = modRegistry.build("reaper_of_outer_realm", ReaperOfOuterRealm::new, ReaperOfOuterRealm.createComboBasicAttack().setCombo(ROOT).setShouldDrawGui(true));
    }

    /**
     * Construction is blocked because the class is used only through its static handler and field.
     */
    private SkillROORCombo() {}
}
