/*
 * Builds the input tree for the aqua_the_eternal_lightning skill when Epic Fight posts
 * SkillBuildEvent on the mod bus, and stores the registered skill in a static field. A root node
 * branches by key. key1 opens a seven-hit basic chain, and its first hit is picked from jump,
 * sprint or plain variants. key1_2 and key3 start finishers gated by weapon innate stacks and a
 * cooldown. key4 starts the costliest finisher. Each stack-gated finisher removes its own stacks
 * in a server-side time event, while other time events run commands for effects and summons.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import com.pelrelor.wo_traveloptics.skill.AquaTheEternalLightning;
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

@Mod.EventBusSubscriber(modid = "wo_traveloptics" , bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillATELCombo {

    /**
     * Stays null until buildSkillEvent runs, so any read before the mod bus has delivered
     * SkillBuildEvent sees null.
     */
    public static Skill AQUA_THE_ETERNAL_LIGHTNING;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker is used only at the very end, by build. Until then the combo nodes are plain
        // objects wired to each other.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // Root carries no animation. It only dispatches by input key to the branches bound at the
        // end of this method.
        ComboNode root = ComboNode.create();

        // First step of the basic chain. It also has no animation of its own and instead holds the
        // three condition variants added below, so the opening hit depends on the player's state.
        ComboNode a = ComboNode.create();

        // Priority 2 against the dash variant's 1, with a 1.5x damage multiplier at 1.3 play
        // speed. This variant and the dash variant are interruptible, while the plain opener does
        // not set that.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.STAFF_KINKONG)
                .setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2)
                .setDamageMultiplier(ValueModifier.multiplier(1.5F))
                .setPlaySpeed(1.3F);

        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.HERRSCHER_VERDAMMNIS)
                .addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.25F))
                .setPlaySpeed(1.1F);


        ComboNode auto1 = ComboNode.createNode(() -> CorruptAnimations.KATANA_AUTO1)
                .setPlaySpeed(1.0F);
        //无condition作为常规连招



        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);


        // These are hits two through seven. Each is reached only by pressing key1 again from the
        // previous node, through the links built below.
        ComboNode aa = ComboNode.createNode(() -> WOMAnimations.STAFF_AUTO_1)

                .setPlaySpeed(1.3F);
        ComboNode aaa = ComboNode.createNode(() -> CorruptAnimations.SWORD_ONEHAND_AUTO2);
        ComboNode aaaa = ComboNode.createNode(() -> WOMAnimations.STAFF_AUTO_2)
                .setPlaySpeed(1.3F);
        ComboNode aaaaa = ComboNode.createNode(() -> CorruptAnimations.KATANA_AUTO2);
        ComboNode aaaaaa = ComboNode.createNode(() -> CorruptAnimations.YAMATO_AUTO3);
        ComboNode aaaaaaa = ComboNode.createNode(() -> WOMAnimations.STAFF_AUTO_3)
                .setPlaySpeed(1.4F);

        // Skills below consume stacks of the weapon innate skill when they fire
        ComboNode heavy_slash= ComboNode.createNode(() -> CorruptAnimations.SWORD_SLASH).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.25F))
                .setCooldown(100)
                .setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // Stack changes run only for a server-side player patch. On any other patch
                    // the node still plays and its command still runs, but no stacks are removed.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Removes exactly the two stacks that StackCondition(2, ...) required, so
                        // 5 stacks allow the node and leave 3. This event sits at 0.1, after the
                        // abyssal_strike command at 0.0, so that command runs before the stacks
                        // drop.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F,"effect give @s traveloptics:abyssal_strike 3 1", false));

        // key3 finisher with the same two-stack cost and cooldown gate as heavy_slash, but a
        // cooldown of 300 against 100 and no damage multiplier. Its events run in timestamp order:
        // resistance at 0.05, then the stack removal, the lightning bolt one block up and
        // ascension at 0.1, then hydroshot at 0.5.
        ComboNode chargee_1= ComboNode.createNode(() -> CorruptAnimations.KATANA_AIR_SLASH).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true)
                .setCooldown(300)
                .setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Same removal as the key1_2 finisher. With exactly 2 stacks, this leaves
                        // 0.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"summon minecraft:lightning_bolt ~ ~1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.05F,"effect give @s resistance 2 25 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s irons_spellbooks:ascension 1 1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.5F,"cast @s traveloptics:hydroshot 5", false));


        // Follow-up reached by key1 from chargee_1. It has no condition, cost or cooldown of its
        // own, so the only gate is that chargee_1 played first. It hits at 1.75x damage with
        // doubled impact.
        ComboNode chargee_2= ComboNode.createNode(() -> Animations.TSUNAMI_REINFORCED)
                .setDamageMultiplier(ValueModifier.multiplier(1.75F))
                .setImpactMultiplier(2.0F);

        // key4 finisher that needs three stacks and has no CooldownCondition, so it can repeat
        // while stacks last. At 0.3 it summons twelve water bolts one block below the player: one
        // on each of the eight blocks around it, plus four two blocks out along each axis.
        ComboNode lighting= ComboNode.createNode(() -> Animations.WRATHFUL_LIGHTING).setCanBeInterrupt(true)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .setPlaySpeed(0.9F)
                .setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(2.0F))
                .setImpactMultiplier(1.5F)

                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Subtracts three to match StackCondition(3, ...), so 3 stacks leave 0 and
                        // 7 leave 4.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 3);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s irons_spellbooks:thunderstorm 15 15", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~ ~-1 ~1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~1 ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~-1 ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~ ~-1 ~-1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~1 ~-1 ~1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~-1 ~-1 ~1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~1 ~-1 ~-1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~-1 ~-1 ~-1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~-2 ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~2 ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~ ~-1 ~2", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F,"summon alexscaves:water_bolt ~ ~-1 ~-2", false));

        // These links join a through aaaaaaa with key1, so seven key1 presses in sequence play the
        // opener and then the six follow-ups.
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(aaaa);
        aaaa.key1(aaaaa);
        aaaaa.key1(aaaaaa);
        aaaaaa.key1(aaaaaaa);

        // Root bindings choose which branch the first press starts. key1 enters the basic chain,
        // and the links above advance each later press.
        root.key1_2(heavy_slash);
        root.key3(chargee_1);
        chargee_1.key1(chargee_2);
        root.key4(lighting);
        root.key1(a);


        // The builder lambda creates the AquaTheEternalLightning instance. The third argument is
        // the combo basic attack builder, carrying root with GUI drawing turned on.
        AQUA_THE_ETERNAL_LIGHTNING = modRegistry.build("aqua_the_eternal_lightning", (builder -> {
            return (new AquaTheEternalLightning(builder));
        }), ((AquaTheEternalLightning.createComboBasicAttack().setCombo(root)).setShouldDrawGui(true)));
    }

    /**
     * Private, so the class serves only as a holder for the static handler and field.
     */
    private SkillATELCombo() {}
}
