/*
 * Builds and registers a weapon skill whose combo tree mixes melee animations with stack-consuming
 * shots that spawn laser beams. When the mod bus fires the skill build event, buildSkillEvent
 * creates one ComboNode per move and gives it conditions, play speeds and timed callbacks. It then
 * links the nodes through key1, key3 and key1_2 from a root node that holds no animation. Each
 * shooting node can start only at two or more stacks of the weapon-innate skill, takes two of them
 * in its first timed event, and spawns beams at later timestamps with damage equal to three
 * attribute values multiplied together times 1.2. The finished tree goes to the registry worker,
 * and the resulting Skill is kept in SHARPSHOOTER.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.github.L_Ender.cataclysm.entity.projectile.Laser_Beam_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.pelrelor.wo_traveloptics.skill.Sharpshooter;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillSharpshooterCombo {

    /**
     * The private constructor fits a class whose members are all static, so no instance is ever
     * needed.
     */
    private SkillSharpshooterCombo() {}

    /**
     * Assigned once, at the end of buildSkillEvent, from the registry worker's build result; it
     * stays null until the skill build event has run, so any code reading it earlier gets null.
     */
    public static Skill SHARPSHOOTER;

    /**
     * Every node is a local, so once this returns the tree is reachable only through the Skill
     * stored in SHARPSHOOTER. All nodes are created before any links are set because several links
     * point backwards, such as TORMENT_auto4 back to entry and shoot_dash back to itself.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker is bound to the "wo_traveloptics" namespace, so the skill built at the end is
        // registered there under the path "sharpshooter".
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // root plays nothing itself; it only fans out to the three starting branches linked
        // further down: key1 to entry, key3 to shoot1 and key1_2 to shoot_dash.
        ComboNode root = ComboNode.create();
        // 入口：按条件选择跳跃、突进或普通攻击
        ComboNode entry = ComboNode.create();

        // ===== 非循环部分 =====

        // 空中攻击入口（跳跃时可用）
        ComboNode jump_attack = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_JUMPKICK)
                .setPlaySpeed(1.6F)
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(2);

        // 突进攻击入口（疾跑时可用）
        ComboNode dash_attack = ComboNode.createNode(Animations.GREATSWORD_DASH)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .setCanBeInterrupt(true);

        // 普通攻击入口（其他条件都不满足时使用）
        ComboNode entry_auto1 = ComboNode.createNode(Animations.SWORD_AUTO1)
                .setPlaySpeed(1.0F);

        // The candidates are added in the order jump, sprint, plain. jump_attack has priority 2
        // and dash_attack priority 1, while entry_auto1 has neither a condition nor a priority, so
        // it is the candidate left when neither JumpCondition nor SprintingCondition holds.
        entry.addConditionNode(jump_attack).addConditionNode(dash_attack).addConditionNode(entry_auto1);

        // ===== 循环部分 =====

        ComboNode jiaoguang_auto1 = ComboNode.createNode(DawnDayAnimations.GLORIA_AUTO1);// 娇光
        // These melee nodes have no condition, play speed or timed event, so they play with the
        // node defaults and cost no stacks; each is reached only through the key1 chain that
        // starts at entry.
        ComboNode moonless_auto1 = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_1);// 冥月
        ComboNode TORMENT_auto3 = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_3);// 天赐
        ComboNode TORMENT_auto4 = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_4);// 天赐

        // 空中射击（跳跃攻击后接续，消耗2层）
        ComboNode air_shoot = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_AIRSHOOT)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setNotCharge(true)
                .setPlaySpeed(2.2F)
                .addTimeEvent(
                        new TimeStampedEvent(0, (entitypatch) -> {
                            // This event, at time 0, charges the node's cost. Only for a
                            // ServerPlayerPatch, it reads the weapon-innate SkillContainer and
                            // writes back its stack minus 2 through setStackSynchronize. The
                            // node's StackCondition(2, Integer.MAX_VALUE) is what stops it from
                            // starting below two stacks.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                ServerPlayerPatch serverPlayerPatch = (ServerPlayerPatch) entitypatch;
                                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // Example: with 5 stacks the container is set to 3; with exactly 2
                                // it is set to 0, after which every shooting node's condition
                                // fails until stacks are gained again.
                                container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.14F, (entitypatch) -> {
                            // This is the first beam of the air shot, at 0.14 into the animation.
                            // A "kill @e[type=wom:enderblast]" command and a playsound command at
                            // @s, the executing entity, are also registered at 0.14 and again at
                            // 0.32, matching both beams. The @e selector matches every entity of
                            // that type, not just ones near the user. Like the stack event, the
                            // block does nothing for a patch that is not a ServerPlayerPatch.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                // The beam damage passed below is attackDamage * lightningSpellPower *
                                // spellPower * 1.2F; values of 10, 1.5 and 2 give 10 * 1.5 * 2 *
                                // 1.2 = 36, and a zero in any of the three attributes makes the
                                // damage 0. The cast to Player relies on the ServerPlayerPatch
                                // check above, since that patch wraps a player.
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                // The origin reuses the entity's three coordinate getters, with
                                // the middle coordinate raised by 0.8 times the m_20192_ value.
                                // The look vector on the line before is read with a partial tick
                                // of 1.0F.
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                // Both angles are passed through Mth.m_14136_ and multiplied by
                                // 57.29577951308232, which is 180/π and converts radians to
                                // degrees. Yaw is then shifted by 90 degrees. Pitch uses the look
                                // vector's horizontal length sqrt(x² + z²) and is negated.
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                // vec1 is the look vector scaled by 1.25 on every axis; a look of
                                // (0.6, 0, 0.8) gives (0.75, 0, 1.0). The beam constructor below
                                // receives it together with the origin coordinates, the caster,
                                // the LASER_BEAM type, the damage product and the level.
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                // After construction, the beam gets the origin again through
                                // m_146884_, and yRot and xRot through m_146922_ and m_146926_.
                                // Only then is it passed to level.m_7967_, so the angles are in
                                // place before the level receives the entity.
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.32F, (entitypatch) -> {
                            // The second beam, at 0.32, uses the same code as the first, but it
                            // reads look, position and attributes again at that moment. Turning
                            // between the two shots changes where this beam points, and attribute
                            // changes alter its damage.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.14F, "kill @e[type=wom:enderblast]",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.32F, "kill @e[type=wom:enderblast]",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.32F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.14F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false));

        // 射击系列（每段消耗2层）
        ComboNode shoot1 = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_SHOOT_1)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setNotCharge(true)
                .setPlaySpeed(2.2F)
                .addTimeEvent(
                        new TimeStampedEvent(0, (entitypatch) -> {
                            // shoot1 charges its two stacks at time 0, the same as air_shoot.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                ServerPlayerPatch serverPlayerPatch = (ServerPlayerPatch) entitypatch;
                                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.12F, (entitypatch) -> {
                            // This is the first of three beams, at 0.12. The kill and playsound
                            // commands chained at the end of this node run at the same three
                            // timestamps as the beams: 0.12, 0.345 and 0.64.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.345F, (entitypatch) -> {
                            // The second beam, at 0.345, reads look direction and attributes
                            // again, just as each timed beam does.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.64F, (entitypatch) -> {
                            // The third beam, at 0.64, makes shoot1 the only node in this tree
                            // that fires three beams for its two stacks; air_shoot, shoot2 and
                            // shoot_dash fire two each.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.12F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.12F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.345F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.345F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.64F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.64F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                );
        // shoot2 is reached only through shoot1.key3, and its own key3 leads back to shoot1, so
        // repeated key3 input alternates between the two while the stack condition keeps passing.
        ComboNode shoot2 = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_SHOOT_2)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setNotCharge(true)
                .setPlaySpeed(2.2F)
                .addTimeEvent(
                        new TimeStampedEvent(0.1F, (entitypatch) -> {
                            // Here the two stacks are taken at 0.1 rather than at 0 as in shoot1
                            // and air_shoot; the beams follow at 0.27 and 0.55.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                ServerPlayerPatch serverPlayerPatch = (ServerPlayerPatch) entitypatch;
                                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.27F, (entitypatch) -> {
                            // The first beam, at 0.27; the matching kill and playsound commands
                            // chained below run at 0.27 and 0.55.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.55F, (entitypatch) -> {
                            // The second beam, at 0.55, uses the same origin, angle, scale and
                            // damage steps as every other beam in this tree.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.27F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.27F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.55F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.55F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                );

        // shoot_dash plays at 2.15 rather than the 2.2 used by the other shots. It is reached
        // through key1_2 from root and from each end node that has exits, itself included.
        ComboNode shoot_dash = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_SHOOT_DASH)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setNotCharge(true)
                .setPlaySpeed( 2.15F)
                .addTimeEvent(
                        new TimeStampedEvent(0.1F, (entitypatch) -> {
                            // Stacks are taken at 0.1, and both beams come later, at 0.61 and
                            // 0.86, than the beams of the other shooting nodes.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                ServerPlayerPatch serverPlayerPatch = (ServerPlayerPatch) entitypatch;
                                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.61F, (entitypatch) -> {
                            // The first beam, at 0.61, is paired with kill and playsound commands
                            // at the same timestamp.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        new TimeStampedEvent(0.86F, (entitypatch) -> {
                            // The second beam, at 0.86, is the latest beam timestamp of any node
                            // here.
                            if (entitypatch instanceof ServerPlayerPatch) {
                                LivingEntity entity = entitypatch.getOriginal();
                                Level level = entity.m_9236_();
                                float attackDamage = (float) ((Player) entitypatch.getOriginal()).m_21133_(Attributes.f_22281_);
                                float lightningSpellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                                float spellPower = (float) ((Player) entitypatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                                Vec3 vecLook = entity.m_20252_(1.0F);
                                Vec3 origin = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());
                                float yRot = (float) (Mth.m_14136_(vecLook.f_82479_, vecLook.f_82481_) * 57.29577951308232) + 90.0F;
                                float xRot = (float) -(Mth.m_14136_(vecLook.f_82480_, Math.sqrt(vecLook.f_82479_ * vecLook.f_82479_ + vecLook.f_82481_ * vecLook.f_82481_)) * 57.29577951308232);
                                Vec3 vec1 = new Vec3(vecLook.f_82479_ * 1.25, vecLook.f_82480_ * 1.25, vecLook.f_82481_ * 1.25);
                                Laser_Beam_Entity beam = new Laser_Beam_Entity(ModEntities.LASER_BEAM.get(), entity, origin.f_82479_, origin.f_82480_, origin.f_82481_, vec1, attackDamage * lightningSpellPower * spellPower * 1.2F, level);
                                beam.m_146884_(origin);
                                beam.m_146922_(yRot);
                                beam.m_146926_(xRot);
                                level.m_7967_(beam);
                            }
                        })
                )
                .addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.61F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.61F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.86F, "kill @e[type=wom:enderblast]",false)
                ).addTimeEvent(
                        TimeStampedEvent.createTimeCommandEvent(0.86F, "playsound cataclysm:harbinger_laser neutral @s ~ ~ ~ 1 1 1",false)
                );

        // 普通攻击链
        entry.key1(jiaoguang_auto1);
        // The melee chain is linear on key1: entry, jiaoguang_auto1, moonless_auto1,
        // TORMENT_auto3, TORMENT_auto4. The middle nodes get no key3 or key1_2 link, so the shots
        // are offered again only from TORMENT_auto4.
        jiaoguang_auto1.key1(moonless_auto1);
        moonless_auto1.key1(TORMENT_auto3);
        TORMENT_auto3.key1(TORMENT_auto4);

        // air_shoot has no other incoming link, so it can follow only jump_attack, on key1.
        jump_attack.key1(air_shoot);




        // ===== 根节点 =====
        root.key3(shoot1);
        // shoot1's only link is key3 to shoot2; it has no key1 or key1_2 exit.
        shoot1.key3(shoot2);



        // key1_2 from root starts shoot_dash directly, without going through entry's condition
        // check.
        root.key1_2(shoot_dash);

        // key1 from root leads to entry, where the choice between jump, sprint and plain entry is
        // made.
        root.key1(entry);

        // 连段末端回到入口

        TORMENT_auto4.key1(entry);
        // With the key1 link to entry just above, TORMENT_auto4 gets the same three exits as root,
        // so the melee loop can restart or switch to shooting from there.
        TORMENT_auto4.key3(shoot1);
        TORMENT_auto4.key1_2(shoot_dash);
        // 冲刺射击汇聚


        shoot_dash.key1(entry);
        // shoot_dash also gets root's three exits; its key1_2 link points to itself, so dash shots
        // can repeat for as long as two stacks are available at each start.
        shoot_dash.key3(shoot1);
        shoot_dash.key1_2(shoot_dash);
        // 空中射击汇聚



        air_shoot.key1(entry);
        // air_shoot also gets the same three exits as root.
        air_shoot.key3(shoot1);
        air_shoot.key1_2(shoot_dash);

        // shoot2 gets key1 and key1_2 exits here; its key3 link to shoot1 keeps the shot
        // alternation going.
        shoot2.key1(entry);
        shoot2.key3(shoot1);
        shoot2.key1_2(shoot_dash);



        // 突进攻击汇聚

        dash_attack.key1(entry);
        // dash_attack gets root's exits too, the last of the nodes routed this way; jump_attack
        // leads only to air_shoot, and the melee nodes before TORMENT_auto4 lead only forward.
        dash_attack.key3(shoot1);
        dash_attack.key1_2(shoot_dash);

        // The skill is built under "sharpshooter" with Sharpshooter::new as the factory.
        // Sharpshooter.createComboBasicAttack() supplies a builder, which is set with root as the
        // combo tree and with GUI drawing on. The returned Skill is stored in SHARPSHOOTER.
        SHARPSHOOTER = modRegistry.build("sharpshooter", Sharpshooter::new,
                Sharpshooter.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true)
        );
    }
}
