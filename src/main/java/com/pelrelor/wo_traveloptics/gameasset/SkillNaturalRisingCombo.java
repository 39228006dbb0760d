/*
 * Builds and registers the natural_rising weapon skill as a tree of combo nodes when the skill
 * build event arrives on the mod bus. The root branches into a basic chain on key1 and three
 * special moves on other keys. Each special move is gated by weapon-innate stacks and a cooldown,
 * and spends those stacks through a timed event early in its animation. Effects and summons also
 * fire as timed server commands. The finished tree goes to the registry worker, and the built
 * skill is stored in a static field.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import com.pelrelor.wo_traveloptics.skill.NaturalRising;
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
import yesman.epicfight.world.damagesource.StunType;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillNaturalRisingCombo  {
    /**
     * Java leaves this static field null until buildSkillEvent runs, so any code that reads it
     * must run after skill building.
     */
    public static Skill NATURAL_RISING;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // Every node below ends up inside the one skill that this worker builds at the end, under
        // the wo_traveloptics namespace with the name natural_rising.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        // ROOT plays no animation of its own; its branches come only from the key bindings made
        // near the end.
        ComboNode ROOT = ComboNode.create();
        // A has no fixed animation; it picks one from the condition list added below.
        ComboNode A = ComboNode.create();
        //机动
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.RUINE_COMET).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2);
        // The 1.5 multiplier makes the sprint opener hit harder than the plain opener; a base hit
        // of 8 becomes 12 if the multiplier is applied directly.
        ComboNode dashAttack = ComboNode.createNode(() -> CorruptAnimations.UCHIGATANA_DASH).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true).setDamageMultiplier(ValueModifier.multiplier(1.5F));
        ComboNode auto1 = ComboNode.createNode(() -> CorruptAnimations.SSPEAR_TWOHAND_AUTO2).setPlaySpeed(1.0F);//踢击
        // The priorities rank jumpAttack (2) above dashAttack (1) when both conditions hold; auto1
        // carries no condition.
        A.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        //普攻
        ComboNode AA = ComboNode.createNode(() -> CorruptAnimations.SSPEAR_TWOHAND_AUTO1);
        ComboNode AAA = ComboNode.createNode(() -> CorruptAnimations.LONGSWORD_OLD_AUTO4);
        ComboNode AAAA = ComboNode.createNode(() -> WOMAnimations.TORMENT_AUTO_2);//旋转扯倒
        // A play speed below 1 stretches the animation: 0.9 runs about 11% longer, and 0.8 on the
        // next node runs 25% longer.
        ComboNode AAAAA = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_3).setPlaySpeed(0.9F);//左手勾拉上挑
        ComboNode AAAAAA = ComboNode.createNode(() -> WOMAnimations.TORMENT_DASH).setPlaySpeed(0.8F);//前冲
        ComboNode AAAAAAA = ComboNode.createNode(() -> WOMAnimations.SOLAR_HORNO).setPlaySpeed(0.9F);//开炮
        ComboNode AAAAAAAA = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_2).setPlaySpeed(0.85F);
        // Last link of the chain; it gets no key1 follow-up, so the basic combo stops after nine
        // steps (A plus eight nodes).
        ComboNode AAAAAAAAA = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_2_POLVORA);
        //特殊攻击
        ComboNode healing = ComboNode.createNode(() -> Animations.EVERLASTING_ALLEGIANCE_CALL).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(160).setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // Only a server player patch has its stacks changed; for other patches the
                    // animation and the command events still run.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The amount deducted equals the StackCondition minimum, so the count
                        // cannot fall below zero here: 1 stack becomes 0 and 4 become 3.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s irons_spellbooks:oakskin 6 3",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s minecraft:regeneration 5 2",false));
        // Costs 2 stacks with a cooldown of 300 instead of 160, and plays at 1.2 speed; the four
        // summons sit one block west, east, south and north of the caster.
        ComboNode ensnare = ComboNode.createNode(() -> Animations.EVERLASTING_ALLEGIANCE_CALL).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(300).setPlaySpeed(1.2F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon traveloptics:ensnare ~-1 ~ ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon traveloptics:ensnare ~1 ~ ~",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon traveloptics:ensnare ~ ~ ~1",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon traveloptics:ensnare ~ ~ ~-1",false));
        // This finisher costs 3 stacks and has the longest cooldown (800). Unlike the other two
        // special moves, it does not call setNotCharge. Its 2.5 damage multiplier, knockdown stun
        // and 1.5 impact apply to the reused SOLAR_HORNO animation. The ground slam fires at 0.55,
        // well after the 0.1 stack deduction.
        ComboNode earthquake = ComboNode.createNode(() -> WOMAnimations.SOLAR_HORNO).setCanBeInterrupt(true)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setPlaySpeed(1.0F).setCooldown(800).setDamageMultiplier(ValueModifier.multiplier(2.5F)).setStunTypeModifier(StunType.KNOCKDOWN).setImpactMultiplier(1.5F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 3);
                        //设置减少值
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0F);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.55F,"invincible groundSlam @s 10 true true true",false));
                
        // Each key1 link makes the next node follow the previous one, producing the linear chain A
        // through AAAAAAAAA.
        A.key1(AA);
        AA.key1(AAA);
        AAA.key1(AAAA);
        AAAA.key1(AAAAA);
        AAAAA.key1(AAAAAA);
        AAAAAA.key1(AAAAAAA);
        AAAAAAA.key1(AAAAAAAA);
        AAAAAAAA.key1(AAAAAAAAA);

        // The special moves hang directly off ROOT on their own keys, so they are reached from the
        // root rather than from within the basic chain.
        ROOT.key1_2(healing);
        ROOT.key3(ensnare);
        ROOT.key4(earthquake);
        ROOT.key1(A);

        // createComboBasicAttack supplies the builder, setCombo attaches the whole tree through
        // ROOT, and the resulting skill is kept in NATURAL_RISING.
        NATURAL_RISING = modRegistry.build("natural_rising", NaturalRising::new, NaturalRising.createComboBasicAttack().setCombo(ROOT).setShouldDrawGui(true));
    }

    /**
     * The class is used only through its static handler and field, so construction is blocked.
     */
    private SkillNaturalRisingCombo() {}
}
