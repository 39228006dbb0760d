/*
 * Builds and registers one combo skill for the Epic Fight skill system when the skill-build event
 * fires, by wiring a graph of ComboNode objects and handing its root to modRegistry.build. Each
 * node names an animation plus optional conditions, speed, damage and impact multipliers,
 * cooldowns and time-stamped events; each event runs either a command string or a lambda that
 * spawns projectiles, stomps, lightning storms and sparks into the caster's level. From root, key1
 * enters the chain a, aa, aaa, aaaa and key3 enters c, which leads on to the stack-spending nodes
 * ca, cc and cd. The nodes aaaac, ca, cc, cd, dashAttack and jumpAttack all link key1 back to a
 * and key3 back to c, so the graph loops. Outside the graph, the only state touched is the static
 * ELECTRIC_SANDS field and the WEAPON_INNATE skill stack that ca, cc and cd spend.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile.LightningSandstormAoeProjectileEntity;
import com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile.LightningSandstormPierceProjectileEntity;
import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.pelrelor.wo_traveloptics.skill.ElectricSands;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.entity.spells.StompAoe;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;
import reascer.wom.gameasset.animations.weapons.AnimsOrbit;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillElectricSandsCombo {

    /**
     * Holds the built skill. It is null until buildSkillEvent has run, so any reader must run
     * after the skill-build event; it is reassigned if that event is posted again.
     */
    public static Skill ELECTRIC_SANDS;

    /**
     * Runs once per SkillBuildEvent. Every node is created before any key link is set, so backward
     * links such as cd.key1(a) and forward links such as c.key4(cd) can both refer to variables
     * that already exist.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker is bound to the wo_traveloptics namespace and is used only once, in the build
        // call at the end that turns root into the ELECTRIC_SANDS skill.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // ROOT node is the starting point for all combo chains.
        ComboNode root = ComboNode.create();

        // A is the first branch after ROOT, representing a common pathway in combo logic.
        ComboNode a = ComboNode.create();

        // JUMP_ATTACK is a conditional combo node that only activates if the player is mid-jump.
        ComboNode jumpAttack = ComboNode.createNode(AnimsRuine.RUINE_COMET)
                .setCanBeInterrupt(true) // Interruptible by other input for combo fluidity.
                .addCondition(new JumpCondition())       // Only usable in the air.
                .setPriority(2)                          // Higher priority to override other nodes.
                .setDamageMultiplier(ValueModifier.multiplier(1F)) // Regular damage multiplier.
                .setPlaySpeed(1.0F)
        ;

        // DASH_ATTACK is a sprinting combo node.
        // It triggers an attack while sprinting.
        ComboNode dashAttack = ComboNode.createNode(DawnDayAnimations.WARSICKLE_AUTO4)
                .addCondition(new SprintingCondition()) // Only works while sprinting.
                .setPriority(1)                          // Slightly lower than jump attack.
                .setCanBeInterrupt(true)
                .setDamageMultiplier(ValueModifier.multiplier(1F))
                .setImpactMultiplier(1.25F)              // Raises impact.
                .setPlaySpeed(1.2F);                     // Faster execution than base.

        // AUTO1 is a basic attack with default settings.
        ComboNode auto1 = ComboNode.createNode(Animations.SPEAR_TWOHAND_AUTO2)
                .setPlaySpeed(1.0F);                     // Normal speed.

        // Add the three basic conditional or chained nodes to A.
        a.addConditionNode(jumpAttack)                   // Jump has highest priority.
                .addConditionNode(dashAttack)            // Then dash attack if sprinting.
                .addConditionNode(auto1);                // Otherwise fallback to basic attack.

        // AA is the attack following A.
        ComboNode aa = ComboNode.createNode(DawnDayAnimations.WARSICKLE_AUTO3)
                .setPlaySpeed(0.9F);

        // AAA is the attack following AA.
        ComboNode aaa = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_1)
                .setPlaySpeed(0.9F);

        // AAAA is the last stage before branching.
        ComboNode aaaa = ComboNode.createNode(AnimsAgony.AGONY_AUTO_1)
                .setPlaySpeed(1.0F);

        // Finisher reached from aaaa through key3. It deals 0.8x damage with 1.5x impact at 0.85
        // speed, fires one spear at 0.2 and another at 0.35, a piercing sandstorm bolt at 0.55,
        // and runs an electricity particle command at 0.6.
        ComboNode aaaac = ComboNode.createNode(AnimsAgony.AGONY_AUTO_4)
                .setDamageMultiplier(ValueModifier.multiplier(0.8F))
                .setPlaySpeed(0.85F)
                .setImpactMultiplier(1.5F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.6F, "particle irons_spellbooks:electricity ~ ~1 ~ 0.01 0.01 0.01 0.175 30 normal", false))
                .addTimeEvent(new TimeStampedEvent(0.2F, (entityPatch) -> {
                    // Every lambda in this file starts with this test, so spawns happen only for a
                    // ServerPlayerPatch; for any other patch the event does nothing.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        // attackDamage, lightningSpellPower and spellPower are read through
                        // m_21133_ for Attributes.f_22281_, lightning spell power and spell power
                        // at the moment the event fires, so changes made mid-animation count.
                        // Damages below multiply all three, e.g. 0.3 × 8 × 1.25 × 1.0 = 3.0, so a zero
                        // in any one makes the damage zero.
                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // The spear starts at the caster's x and z, and on the y axis at m_20186_
                        // plus m_20192_, the height the local variable calls eye height.
                        double casterX = living.m_20185_();
                        double casterEyeHeight = living.m_20186_() + living.m_20192_();
                        double casterZ = living.m_20189_();

                        float casterYRot = living.m_146908_();
                        float casterXRot = living.m_146909_();

                        // d1, d2 and d3 form a direction from the caster's yaw and pitch, each
                        // converted from degrees to radians by multiplying by π/180 (90° becomes
                        // about 1.5708). The same three lines recur in each spear and pierce
                        // event, so any change to aiming must be made in all of them.
                        float d1 = -Mth.m_14031_(casterYRot * ((float) Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float) Math.PI / 180F));
                        float d2 = -Mth.m_14031_(casterXRot * ((float) Math.PI / 180F));
                        float d3 = Mth.m_14089_(casterYRot * ((float) Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float) Math.PI / 180F));

                        // The vector goes through m_82541_ before use, and this vec3 is what the
                        // spear's constructor receives as its direction.
                        Vec3 vec3 = new Vec3(d1, d2, d3).m_82541_();

                        // yRot and xRot turn the vector back into degrees with the factor 180/π,
                        // adding 90 to the yaw; they feed only the two rotation setters on the
                        // spear, not its motion.
                        float yRot = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / Math.PI)) + 90.0F;
                        float xRot = (float)(-(Mth.m_14136_(vec3.f_82480_, Math.sqrt(vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_)) * (180F / Math.PI)));

                        // Direct damage is 0.3 times the attribute product, with 1.0 as the last
                        // argument; the splash set below is a third of that, 0.1 times the same
                        // product.
                        Lightning_Spear_Entity spear = new Lightning_Spear_Entity(
                                living,
                                vec3,
                                level,
                                0.3F * attackDamage * lightningSpellPower * spellPower,
                                1.0D
                        );
                        // accelerationPower is assigned on the public field after construction, so
                        // it replaces whatever the constructor set.
                        spear.accelerationPower = 0.25D;
                        spear.m_146922_(yRot);
                        spear.m_146926_(xRot);
                        // The rotation setters run first, then the spear is placed at the caster's
                        // x, z and eye-height y computed above.
                        spear.m_6034_(casterX, casterEyeHeight, casterZ);
                        // Splash damage and radius are set after placement; all of this must
                        // finish before m_7967_ adds the spear to the level.
                        spear.setAreaDamage(0.1F * attackDamage * lightningSpellPower * spellPower);
                        spear.setAreaRadius(1.0F);

                        // The entity enters the world only through m_7967_ on the caster's level.
                        level.m_7967_(spear);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch) -> {
                    // Same as the 0.2 event: a second spear, 0.15 later in the animation, aimed
                    // along the caster's direction at that moment, so turning between the two
                    // events aims them differently.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        double casterX = living.m_20185_();
                        double casterEyeHeight = living.m_20186_() + living.m_20192_();
                        double casterZ = living.m_20189_();

                        float casterYRot = living.m_146908_();
                        float casterXRot = living.m_146909_();

                        float d1 = -Mth.m_14031_(casterYRot * ((float) Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float) Math.PI / 180F));
                        float d2 = -Mth.m_14031_(casterXRot * ((float) Math.PI / 180F));
                        float d3 = Mth.m_14089_(casterYRot * ((float) Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float) Math.PI / 180F));

                        Vec3 vec3 = new Vec3(d1, d2, d3).m_82541_();

                        float yRot = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / Math.PI)) + 90.0F;
                        float xRot = (float)(-(Mth.m_14136_(vec3.f_82480_, Math.sqrt(vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_)) * (180F / Math.PI)));

                        Lightning_Spear_Entity spear = new Lightning_Spear_Entity(
                                living,
                                vec3,
                                level,
                                0.3F * attackDamage * lightningSpellPower * spellPower,
                                1.0D
                        );
                        spear.accelerationPower = 0.25D;
                        spear.m_146922_(yRot);
                        spear.m_146926_(xRot);
                        spear.m_6034_(casterX, casterEyeHeight, casterZ);
                        spear.setAreaDamage(0.1F * attackDamage * lightningSpellPower * spellPower);
                        spear.setAreaRadius(1.0F);

                        level.m_7967_(spear);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.55F, (entityPatch) -> {
                    // Third spawn of this node, at 0.55: a
                    // LightningSandstormPierceProjectileEntity rather than a spear, carrying 0.4
                    // times the attribute product, above the 0.3 used by each spear.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        double casterX = living.m_20185_();
                        double casterEyeHeight = living.m_20186_() + living.m_20192_();
                        double casterZ = living.m_20189_();

                        float casterYRot = living.m_146908_();
                        float casterXRot = living.m_146909_();


                        // View vector for projectile direction
                        float d1 = -Mth.m_14031_(casterYRot * ((float)Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float)Math.PI / 180F));
                        float d2 = -Mth.m_14031_(casterXRot * ((float)Math.PI / 180F));
                        float d3 = Mth.m_14089_(casterYRot * ((float)Math.PI / 180F)) * Mth.m_14089_(casterXRot * ((float)Math.PI / 180F));
                        Vec3 vec3 = new Vec3(d1, d2, d3).m_82541_();

                        float yRot = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / Math.PI)) + 90.0F;
                        float xRot = (float)(-(Mth.m_14136_(vec3.f_82480_, Math.sqrt(vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_)) * (180F / Math.PI)));

                        // This constructor takes the raw d1, d2 and d3 components rather than the
                        // normalized vec3; here vec3 only supplies the two angles.
                        LightningSandstormPierceProjectileEntity lightning = new LightningSandstormPierceProjectileEntity(
                                level,
                                living,
                                d1,
                                d2,
                                d3,
                                0.4F * attackDamage * lightningSpellPower * spellPower
                        );
                        // Max life is 200, the same value given to every sandstorm projectile in
                        // this file.
                        lightning.setMaxLife(200);
                        lightning.m_146922_(yRot);
                        lightning.m_146926_(xRot);
                        // Spawns at the caster's own x and z, 0.2 below the eye height the spears
                        // use.
                        lightning.m_6034_(casterX, casterEyeHeight - 0.2, casterZ);

                        level.m_7967_(lightning);
                    }

                }))
                ;
        // Reached from root by key3, and by key3 from each end node linked below. Its own hit is
        // scaled to 0.1x damage but 6x impact, with electricity particles at 0.25. The
        // stack-spending branches hang from here: key1 to ca, key3 to cc, key4 to cd.
        ComboNode c = ComboNode.createNode(AnimsOrbit.ORBIT_LIGHT_BEAM)
                .setDamageMultiplier(ValueModifier.multiplier(0.1F))
                .setImpactMultiplier(6F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.25F, "particle irons_spellbooks:electricity ~ ~1 ~ 0.01 0.01 0.01 0.2 25 normal", false))
                ;
        // Branch from c on key1. Its StackCondition has a minimum of 1; it removes one stack as it
        // starts and at 0.6 fires four homing sandstorm orbs at a locked target, playing at 0.8
        // speed with a SHORT stun type and 2x impact.
        ComboNode ca = ComboNode.createNode(AnimsNapoleon.NAPOLEON_AUTO_4)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE)) //层数大于最小层数才可以释放
                .setPlaySpeed(0.8F)
                .setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(1F))
                .setStunTypeModifier(StunType.SHORT)
                .setImpactMultiplier(2F)
                .addTimeEvent(new TimeStampedEvent(0F, (entityPatch) -> {
                    // At time 0 the WEAPON_INNATE container's stack is lowered by one through
                    // setStackSynchronize. This line has no bounds test of its own; the
                    // StackCondition above is the only check on the count.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6F, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        // Returns early unless the level is a ServerLevel, so the target search
                        // and spawns below run only on the server side.
                        if (!(level instanceof ServerLevel serverLevel)) {
                            return;
                        }

                        // 获取或设置目标
                        if (serverPlayerPatch.getTarget() == null) {
                            // When no target is set, one is picked automatically.
                            ServerPlayer sp = serverPlayerPatch.getOriginal();
                            // Candidates are LivingEntity instances found by m_45971_ with
                            // TargetingConditions.f_26872_ relative to sp, inside a box built from
                            // sp's position and enlarged by 32 through m_82400_.
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32D)
                            );
                            if (!list.isEmpty()) {
                                // Sorts ascending by sp::m_20270_ and takes the first, the entity
                                // with the smallest value for that measure; an empty list leaves
                                // the target unset.
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                serverPlayerPatch.setAttackTarget(list.get(0));
                            }
                        }

                        // Read again after the search. If nothing was set or found, the event
                        // returns, so no orbs are spawned and no attributes are read.
                        LivingEntity target = serverPlayerPatch.getTarget();
                        if (target == null) {
                            return;
                        }

                        // 属性计算
                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // 配置参数
                        int count = 4; // 生成弹幕束数量
                        // count must not exceed yawOffsets.length, or the loop indexes past the
                        // array. The four offsets lie 20 degrees apart and are symmetric around
                        // the caster's yaw.
                        float[] yawOffsets = {-30F, -10F, 10F, 30F}; // 发射角度
                        double spawnDistance = 1.25D; // 生成距离
                        double yOffset = 0.1D; // 高度偏移
                        // Each orb carries 0.45 times the attribute product; with values 10, 1.0
                        // and 1.0 that is 4.5.
                        float damage = 0.45F * attackDamage * lightningSpellPower * spellPower; // 基础伤害

                        // 生成弹幕束
                        Vec3 eyePos = living.m_146892_();
                        float baseYaw = living.m_146908_();

                        for (int i = 0; i < count; i++) {
                            // Example: with baseYaw 90, orb 0 aims at 60 degrees and orb 3 at 120,
                            // converted to radians before a horizontal direction is built with y
                            // fixed at 0.
                            float yaw = (baseYaw + yawOffsets[i]) * ((float)Math.PI/180F);
                            Vec3 dir = new Vec3(-Mth.m_14031_(yaw), 0, Mth.m_14089_(yaw)).m_82541_();
                            // Each orb starts 1.25 along its own direction from the eye position
                            // and 0.1 higher, so the spawn points fan out like the directions.
                            Vec3 spawnPos = eyePos.m_82549_(dir.m_82490_(spawnDistance))
                                    .m_82520_(0, yOffset, 0);

                            // 创建弹幕
                            LightningSandstormAoeProjectileEntity lightning =
                                    new LightningSandstormAoeProjectileEntity(
                                            level,
                                            living,
                                            dir.f_82479_, dir.f_82480_, dir.f_82481_,
                                            damage
                                    );
                            // y is then lowered by 1.5, so the net start is 1.4 below the eye
                            // level at that horizontal spot (0.1 up, then 1.5 down).
                            lightning.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_ - 1.5D, spawnPos.f_82481_);
                            lightning.setMaxLife(200);
                            lightning.setAoeRadius(6F);

                            // 启用追踪
                            lightning.setHomingEnabled(true);
                            lightning.setHomingTarget(target);
                            // The homing target is the locked or auto-picked target from above;
                            // the delay here is 30, against 20 in cd's ring.
                            lightning.setHomingDelay(30);

                            level.m_7967_(lightning);
                        }
                    }
                }))
                ;
        // Branch from c on key3. Its StackCondition has a minimum of 1; it spends one stack at
        // time 0 and has cooldown 200, 1.2x damage and LONG stun. At 0.35 it places a stomp ahead
        // of the caster and a fan of lightning storms on the ground, and at 1.0 it runs an
        // electricity particle command.
        ComboNode cc = ComboNode.createNode(WOMAnimations.TORMENT_DASH)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE)) //层数大于最小层数才可以释放
                .setPlaySpeed(1F)
                .setNotCharge(true)
                .setCooldown(200)
                .setDamageMultiplier(ValueModifier.multiplier(1.2F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.25F)
                .addTimeEvent((new TimeStampedEvent(0F, (entityPatch) -> {
                     // Same stack spend as ca: one stack from the WEAPON_INNATE container as the
                     // node starts.
                     if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                         SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                         container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                     }
                 }))
                )
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1F, "particle irons_spellbooks:electricity ~ ~0.4 ~ 0.01 0.01 0.01 0.5 30 normal", false))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch) -> {
                    // First of two events at 0.35 in this node; the two fire at the same animation
                    // time and share no state.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // Try to move the stomp effect ground level, at maximum 1 block higher or lower
                        Vec3 spawn = Utils.moveToRelativeGroundLevel(level, living.m_146892_().m_82549_(living.m_20156_().m_82542_(1, 0, 1)), 1);

                        BlockPos.m_274446_(spawn);

                        // The stomp gets 12 and the caster's yaw in its constructor, is placed at
                        // the ground-adjusted spawn point, and has the caster passed to m_5602_.
                        StompAoe stomp = new StompAoe(level, 12, living.m_146908_());
                        stomp.m_20219_(spawn);
                        // Unlike every other spawn here, the stomp's damage goes through
                        // entityPatch.getModifiedBaseDamage, so it is 0.6 times the attribute
                        // product after whatever that method applies.
                        stomp.setDamage(entityPatch.getModifiedBaseDamage(0.6F * attackDamage * lightningSpellPower * spellPower));
                        stomp.setExplosionRadius(2.0F);
                        stomp.m_5602_(living);

                        level.m_7967_(stomp);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.35F, entityPatch -> {
                    // Second 0.35 event: a three-ray fan of lightning storms along the ground in
                    // front of the caster, with warmup growing with distance.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        // attackDamage is read from living directly, which is the same entity that
                        // entityPatch.getOriginal() returns in the next two lines.
                        float attackDamage = (float) living.m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // 获取玩家面前的方向（水平方向）
                        Vec3 center = living.m_20182_(); // 玩家脚下的中心点

                        // With arcStep equal to arcAngle, the angle loop visits -25, 0 and 25,
                        // giving three rays, and range 10 gives up to ten storms per ray, 30 in
                        // all. arcStep must stay positive, or the loop never ends and the integer
                        // division in the warmup throws.
                        int range = 10;           // 每个方向生成的格数
                        int arcStep = 25;         // 每个闪电之间的角度间隔
                        int arcAngle = 25;        // 中央 ±X 度
                        int warmupStep = 2;       // 距离越远延迟越久，warmup 递增倍率

                        // 查找有支撑的地面，向上2格、向下3格
                        Function<Vec3, Vec3> findSolidGround = (Vec3 pos) -> {
                            // findSolidGround keeps the sample's x and z but picks y by scanning
                            // around the caster's height, not the sample's.
                            BlockPos basePos = BlockPos.m_274446_(pos);
                            // The scan runs from m_14107_ of the caster's y plus 2 down to minus
                            // 3, six heights, highest first, so the highest height that qualifies
                            // wins.
                            for (int y = Mth.m_14107_(living.m_20186_()) + 2; y >= Mth.m_14107_(living.m_20186_()) - 3; y--) {
                                BlockPos check = new BlockPos(basePos.m_123341_(), y, basePos.m_123343_());
                                BlockPos below = check.m_7495_();
                                BlockState belowState = level.m_8055_(below);
                                // A height qualifies when the block under it passes both m_280296_
                                // and the m_60783_ check for its UP face; the returned Vec3 takes
                                // that integer height.
                                if (belowState.m_280296_() && belowState.m_60783_(level, below, Direction.UP)) {
                                    return new Vec3(pos.f_82479_, y, pos.f_82481_);
                                }
                            }
                            // null means none of the six heights qualified; the callers then skip
                            // that spot.
                            return null;
                        };

                        // 生成扇形闪电
                        for (int angleOffset = -arcAngle; angleOffset <= arcAngle; angleOffset += arcStep) {
                            // Each ray's yaw is the caster's yaw plus the offset, in radians; the
                            // direction's y is 0, so the rays stay horizontal.
                            float rad = (living.m_146908_() + angleOffset) * ((float) Math.PI / 180F);
                            Vec3 dir = new Vec3(-Mth.m_14031_(rad), 0, Mth.m_14089_(rad)).m_82541_();

                            for (int dist = 1; dist <= range; dist++) {
                                // Sample points step one block at a time from the feet position
                                // along the ray, at distances 1 through 10.
                                Vec3 spawn = center.m_82549_(dir.m_82490_(dist));
                                Vec3 adjusted = findSolidGround.apply(spawn);
                                if (adjusted != null) {
                                    // Warmup rises by two per block and by one on the side rays:
                                    // at dist 3 on the 25-degree ray it is 3 × 2 + |25 / 25| = 7,
                                    // and on the centre ray 6, so farther storms come later.
                                    int increaseWarmUp = dist * warmupStep + Math.abs(angleOffset / arcStep);
                                    // Passes the caster's yaw minus 90 in radians, the warmup, 0.5
                                    // times the attribute product, 0.00, the caster and 1.5.
                                    Lightning_Storm_Entity lightning = new Lightning_Storm_Entity(
                                            level,
                                            adjusted.f_82479_,
                                            adjusted.f_82480_,
                                            adjusted.f_82481_,
                                            (living.m_146908_() - 90F) * ((float) Math.PI / 180F),
                                            increaseWarmUp,
                                            0.5F * attackDamage * lightningSpellPower * spellPower,
                                            0.00F,
                                            living,
                                            1.5F
                                    );
                                    // The same warmup value goes to both the constructor and
                                    // setDelay, so the two match here, unlike cd.
                                    lightning.setDelay(increaseWarmUp);
                                    level.m_7967_(lightning);
                                }
                            }
                        }

                        // One screen shake at the caster's position, after the whole fan has been
                        // spawned.
                        ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 4F, 0.05f, 20, 25);
                    }
                }))
                ;

        // Branch from c on key4, the costliest: its StackCondition minimum is 2, it removes two
        // stacks at time 0, and it has cooldown 300, 1.5x damage, LONG stun and 0.78 speed.
        // Commands give stun immunity at 0.1 and run a ground slam and particles at 0.35,
        // alongside a cross of storms and sparks; at 1.0 it fires a homing ring.
        ComboNode cd = ComboNode.createNode(AnimsSolar.SOLAR_HORNO)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE)) //层数大于最小层数才可以释放
                .setPlaySpeed(0.78F)
                .setNotCharge(true)
                .setCooldown(300)
                .setDamageMultiplier(ValueModifier.multiplier(1.5F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.5F)
                .addTimeEvent((new TimeStampedEvent(0F, (entityPatch) -> {
                     // Removes two stacks, matching the minimum of 2 in its StackCondition;
                     // setStackSynchronize receives the already-lowered count.
                     if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                         SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                         container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                     }
                 }))
                )
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.35F, "invincible groundSlam @s 3.25 false false false ~ ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.35F, "particle irons_spellbooks:electricity ~ ~0.7 ~ 0.01 0.01 0.01 0.4 40 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 3 99 true", false))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch) -> {
                    // Cross of lightning storms: up to 20 along the forward axis and 20 along the
                    // side axis, then nine sparks and a screen shake.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // 获取前方與右方向向量（水平）
                        Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();
                        // right is forward turned a quarter turn in the horizontal plane: forward
                        // (0, 0, 1) gives right (1, 0, 0), and forward (1, 0, 0) gives (0, 0, -1).
                        Vec3 right = new Vec3(forward.f_82481_, 0, -forward.f_82479_).m_82541_(); // 旋轉 forward 向量 90 度

                        Vec3 center = living.m_20182_(); // 玩家脚下的中心点

                        int range = 10;           // 前後各 10 格

                        // 查找可站立的地面
                        Function<Vec3, Vec3> findSolidGround = (Vec3 pos) -> {
                            // Same search as in cc: six heights around the caster's height,
                            // highest first, null when none qualifies.
                            BlockPos basePos = BlockPos.m_274446_(pos);
                            for (int y = Mth.m_14107_(living.m_20186_()) + 2; y >= Mth.m_14107_(living.m_20186_()) - 3; y--) {
                                BlockPos check = new BlockPos(basePos.m_123341_(), y, basePos.m_123343_());
                                BlockPos below = check.m_7495_();
                                BlockState belowState = level.m_8055_(below);
                                if (belowState.m_280296_() && belowState.m_60783_(level, below, Direction.UP)) {
                                    return new Vec3(pos.f_82479_, y, pos.f_82481_);
                                }
                            }
                            return null;
                        };
                        // 縱向發射（前後兩側）
                        for (int i = -range; i <= range; i++) {
                            // i runs from -10 to 10 with 0 skipped, so storms land both ahead of
                            // and behind the caster, and none at the centre point.
                            if (i == 0) continue; // 跳過中心

                            Vec3 spawn = center.m_82549_(forward.m_82490_(i));
                            Vec3 adjusted = findSolidGround.apply(spawn);
                            if (adjusted != null) {
                                // Warmup equals the distance in blocks, so i = -4 and i = 4 both
                                // get 4 and are timed together.
                                int increaseWarmUp = Math.abs(i) * 1;
                                Lightning_Storm_Entity lightning = new Lightning_Storm_Entity(
                                        level,
                                        adjusted.f_82479_,
                                        adjusted.f_82480_,
                                        adjusted.f_82481_,
                                        (living.m_146908_() - 90F) * ((float) Math.PI / 180F),
                                        increaseWarmUp,
                                        0.5F * attackDamage * lightningSpellPower * spellPower,
                                        0.02F,
                                        living,
                                        2F
                                );
                                // setDelay adds 5 to the warmup: i = 4 gives warmup 4 and delay 9.
                                lightning.setDelay(5 + increaseWarmUp);
                                level.m_7967_(lightning);
                            }
                        }
                        // 横向發射（左右兩側）
                        for (int i = -range; i <= range; i++) {
                            // Same placement along right, giving the left and right arms of the
                            // cross the same timing as the forward and back arms.
                            if (i == 0) continue; // 跳過中心

                            Vec3 spawn = center.m_82549_(right.m_82490_(i));
                            Vec3 adjusted = findSolidGround.apply(spawn);
                            if (adjusted != null) {
                                int increaseWarmUp = Math.abs(i) * 1;
                                Lightning_Storm_Entity lightning = new Lightning_Storm_Entity(
                                        level,
                                        adjusted.f_82479_,
                                        adjusted.f_82480_,
                                        adjusted.f_82481_,
                                        (living.m_146908_() - 90F) * ((float) Math.PI / 180F),
                                        increaseWarmUp,
                                        0.5F * attackDamage * lightningSpellPower * spellPower,
                                        0.02F,
                                        living,
                                        2F
                                );
                                lightning.setDelay(5 + increaseWarmUp);
                                level.m_7967_(lightning);
                            }
                        }
                        // Nine sparks all start 0.03 above the caster's feet, each with 0.3 times
                        // the product as damage, 0.1 times it as area damage in radius 1.0, and
                        // 0.02 passed to setHpDamage.
                        for (int i = 0; i < 9; i++) {
                            Spark_Entity peq = new Spark_Entity(level, living);
                            peq.setDamage(0.3F * attackDamage * lightningSpellPower * spellPower);
                            peq.setAreaDamage(0.1F * attackDamage * lightningSpellPower * spellPower);
                            peq.setAreaRadius(1.0F);
                            peq.setHpDamage(0.02F);
                            // Each spark's heading uses three fresh draws from level.f_46441_ via
                            // m_188501_: x and z are (r − 0.5) × 0.35 and y is r × 0.4 + 0.01, so
                            // a draw of 0.5 gives x = 0 and y = 0.21; the last two arguments are
                            // both 1.0.
                            peq.m_6686_((level.f_46441_.m_188501_() - 0.5) * 0.35F, level.f_46441_.m_188501_() * 0.4F + 0.01F, (level.f_46441_.m_188501_() - 0.5) * 0.35F, 1.0F, 1.0F);
                            peq.m_6034_(living.m_20185_(), living.m_20186_() + 0.03, living.m_20189_());
                            level.m_7967_(peq);
                        }
                        ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 7F, 0.05f, 20, 25);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(1F, entityPatch -> {
                    // Runs at animation time 1.0. Returns early for a non-server patch or level,
                    // then uses the same target pick as ca before firing.
                    if (!(entityPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = entityPatch.getOriginal();
                    Level level = living.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // 设置自动锁定目标
                    if (serverPlayerPatch.getTarget() == null) {
                        ServerPlayer sp = serverPlayerPatch.getOriginal();
                        List<LivingEntity> list = sp.m_284548_().m_45971_(
                                LivingEntity.class,
                                TargetingConditions.f_26872_,
                                sp,
                                new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32D)
                        );
                        if (!list.isEmpty()) {
                            list.sort(Comparator.comparingDouble(sp::m_20270_));
                            serverPlayerPatch.setAttackTarget(list.get(0));
                        }
                    }

                    // With no target, the event ends without spawning orbs, though the node's
                    // stack spend and storm events have already fired at earlier times.
                    LivingEntity target = serverPlayerPatch.getTarget();
                    if (target == null) return;

                    // 属性获取
                    float attackDamage = (float) entityPatch.getOriginal().m_21133_(Attributes.f_22281_);
                    float lightningSpellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                    float spellPower = (float) entityPatch.getOriginal().m_21133_(AttributeRegistry.SPELL_POWER.get());

                    // Eight orbs spread evenly on a circle of radius 1.3 around a centre 0.5 above
                    // the feet, each starting with a horizontal outward direction.
                    int count = 8;                   // 发射数量
                    double radius = 1.3D;            // 发射半径（距离身体多远）
                    double yOffset = 0.5D;           // 距离地面的高度

                    Vec3 center = living.m_20182_().m_82520_(0, yOffset, 0); // 身体中心 + 高度

                    for (int i = 0; i < count; i++) {
                        // The angle step is 2π/8, i.e. 45 degrees: i = 2 gives 90 degrees, so dirX
                        // = cos = 0 and dirZ = 1, and that orb spawns 1.3 along +z with direction
                        // +z.
                        double angle = (2 * Math.PI / count) * i;
                        double dirX = Math.cos(angle);
                        double dirZ = Math.sin(angle);
                        double spawnX = center.f_82479_ + dirX * radius;
                        double spawnY = center.f_82480_;                        // Y 固定为 center 高度 + 0.5 offset
                        double spawnZ = center.f_82481_ + dirZ * radius;

                        // 出射方向为水平状态（y=0）
                        LightningSandstormAoeProjectileEntity lightning = new LightningSandstormAoeProjectileEntity(
                                level,
                                living,
                                dirX,       // velocity X
                                0,          // velocity Y = 0，保持水平
                                dirZ,       // velocity Z
                                0.7F * attackDamage * lightningSpellPower * spellPower
                        );
                        // Each orb carries 0.7 times the attribute product, more than ca's 0.45,
                        // with an AOE radius of 8 against ca's 6.
                        lightning.m_6034_(spawnX, spawnY, spawnZ);
                        lightning.setMaxLife(200);
                        lightning.setAoeRadius(8F);

                        // 启用追踪并加入锁定目标
                        lightning.setHomingEnabled(true);
                        lightning.setHomingTarget(target);
                        // The homing delay is 20 here, against 30 in ca.
                        lightning.setHomingDelay(20);

                        level.m_7967_(lightning);
                    }
                }))
                ;

        // Links are set only after every node exists. key1 moves along the basic chain, and from
        // aaaa, key3 opens the finisher aaaac.
        a.key1(aa);      // A -> AA
        aa.key1(aaa);    // AA -> AAA
        aaa.key1(aaaa);  // AAA -> AAAA
        aaaa.key3(aaaac);

        // c fans out to the three stack-spending nodes by key: key1 to ca, key3 to cc, key4 to cd.
        c.key4(cd);
        c.key3(cc);
        c.key1(ca);
        root.key3(c);   // ROOT -> C
        root.key1(a);    // ROOT -> A
        // Reset combo loop
        aaaa.key1(a);    // Loop AAAA back to A
        // After the finisher, key1 restarts the chain at a and key3 jumps to c; every end node
        // below gets the same two exits.
        aaaac.key1(a);
        aaaac.key3(c);

        // Of the three condition branches held by a, only dashAttack and jumpAttack get key links
        // here; auto1 is given none.
        dashAttack.key1(a);
        dashAttack.key3(c);
        jumpAttack.key1(a);
        jumpAttack.key3(c);
        ca.key1(a);
        ca.key3(c);
        cc.key1(a);
        cc.key3(c);
        cd.key1(a);
        cd.key3(c);


        // Register the skill, attached to the assigned combo root
        ELECTRIC_SANDS = modRegistry.build("electric_sands", ElectricSands::new,
                ElectricSands.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true)); // Show skill in combo GUI
    }

    /**
     * Private, since the class holds only static members and cannot be instantiated from outside.
     */
    private SkillElectricSandsCombo() {

    }
}
