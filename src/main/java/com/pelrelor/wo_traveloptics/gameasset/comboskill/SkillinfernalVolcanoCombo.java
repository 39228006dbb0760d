/*
 * Builds and registers the infernal_volcano combo skill when the mod bus posts SkillBuildEvent.
 * buildSkillEvent first creates ComboNode objects, each naming an animation, with optional
 * conditions, stack costs, cooldowns and timed server-side callbacks. It then links them by key
 * into one tree under an empty root node. Key 1 from the root leads to a branching opener and then
 * ten chained melee steps, and the last step opens a key-2 chain of three flare-bomb shots. Keys 3
 * and 4 from the root start a lava-bomb volley and a ground rumbling, and the finished tree goes
 * to modRegistry.build, with the resulting Skill kept in INFERNAL_VOLCANO.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.config.WeaponConfig;
import com.gametechbc.traveloptics.entity.extended_projectiles.ExtendedFlareBombEntity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lava_Bomb_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.pelrelor.wo_traveloptics.gameasset.WOTRAnimations;
import com.pelrelor.wo_traveloptics.skill.InfernalVolcano;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.entity.spells.EarthquakeAoe;
import io.redspace.ironsspellbooks.network.particles.ShockwaveParticlesPacket;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.setup.PacketDistributor;

import java.util.Random;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillinfernalVolcanoCombo {

    /**
     * Null until buildSkillEvent runs; after that it holds the skill built from the combo tree, so
     * any read before the build event sees null.
     */
    public static Skill INFERNAL_VOLCANO;

    /**
     * Creates every node first and links them afterwards, because the key1..key4 calls need both
     * ends to exist; the root must be fully linked before it is handed to setCombo at the end.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // Registry worker for the wo_traveloptics namespace; the skill is registered through it as
        // infernal_volcano at the end of this method.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        //RootNode
        ComboNode root = ComboNode.create();
        //RootNode A
        ComboNode a = ComboNode.create();
        // Chosen only while JumpCondition holds; it carries priority 2, above dashAttack's 1, so
        // the priorities decide between them when a jump and a sprint both apply.
        ComboNode jumpAttack = ComboNode.createNode(CorruptAnimations.DUAL_GREATSWORD_AIRSLASH)
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setPlaySpeed(1.0f);
        // Sprint opener at 0.9 speed with damage scaled by 0.8, so a hit worth 10 deals 8.
        ComboNode dashAttack = ComboNode.createNode(AnimsHerrscher.GESETZ_AUTO_2)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .setCanBeInterrupt(true)
                .setPlaySpeed(0.9f)
                .setDamageMultiplier(ValueModifier.multiplier(0.8F))
                ;
        // Carries no condition, which leaves it as the opener for when neither the jump nor the
        // sprint condition holds.
        ComboNode auto1 = ComboNode.createNode(WOMAnimations.STRONG_PUNCH).setPlaySpeed(1f)
                ;
        //Setting root node a
        a.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        // The ten nodes from aa to aaaaaaaaaaa become the key-1 chain linked below; each only
        // names an animation and sometimes a play speed, where values under 1 slow it down.
        ComboNode aa = ComboNode.createNode(Animations.FIST_AIR_SLASH).setPlaySpeed(1f)
                ;
        ComboNode aaa = ComboNode.createNode(Animations.FIST_AUTO1)
                        .setPlaySpeed(1f)
                ;
        ComboNode aaaa = ComboNode.createNode(Animations.FIST_AUTO1
                );
        ComboNode aaaaa = ComboNode.createNode(Animations.FIST_DASH
                );
        ComboNode aaaaaa = ComboNode.createNode(WOMAnimations.STRONG_KICK
                );
        // Speeds of 0.9, 0.85 and 0.75 in this and the next two nodes make the later hits
        // progressively slower.
        ComboNode aaaaaaa = ComboNode.createNode(AnimsHerrscher.GESETZ_AUTO_1)
                .setPlaySpeed(0.9f)
                ;
        ComboNode aaaaaaaa = ComboNode.createNode(CorruptAnimations.YAMATO_DASH)
                .setPlaySpeed(0.85f)
                ;
        ComboNode aaaaaaaaa = ComboNode.createNode(AnimsHerrscher.HERRSCHER_BEFREIUNG)
                .setPlaySpeed(0.75f)
                ;
        // The call and catch steps end the key-1 chain, and the catch node is also where key 2
        // branches into the flare shots.
        ComboNode aaaaaaaaaa = ComboNode.createNode(Animations.EVERLASTING_ALLEGIANCE_CALL);
        ComboNode aaaaaaaaaaa = ComboNode.createNode(Animations.EVERLASTING_ALLEGIANCE_CATCH);


        //Flare shoot chain
        ComboNode flare_shoot = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    // Only server player patches take this branch, so the stack change runs on the
                    // server and setStackSynchronize syncs it; this node's StackCondition asks for
                    // at least one stack to enter, and this callback spends exactly one.
                    if(entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Reads the container in the weapon-innate slot, whose stack count this
                        // combo spends.
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))
                .setPlaySpeed(0.75f)
                .addTimeEvent(new TimeStampedEvent(0.3f, entityPatch -> {
                    // Fires the flare bomb at the 0.3 stamp, after the stack was spent at 0.1.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // The Player cast holds because the patch is a server player patch; both
                        // spell powers are read at the moment of firing, so attribute changes
                        // during the combo take effect.
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        // The view vector at partial tick 1.0 becomes the launch direction.
                        Vec3 viewVec = living.m_20252_(1.0F);
                        ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                        // The spawn point is 1.5 above the feet and 0.5 along world +Z whatever
                        // the facing, because the offset is added to the raw Z coordinate.
                        flareBomb.m_20343_(living.m_20185_(), living.m_20186_() + 1.5, living.m_20189_() + 0.5);
                        // Launches along the view direction with speed 0.9 and inaccuracy 1.0.
                        flareBomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_, 0.9F, 1.0F);
                        // Jet damage is 10 times the config multiplier times both spell powers;
                        // with multiplier 1.0, fire power 1.2 and spell power 1.5 that is 10 × 1.0
                        // × 1.2 × 1.5 = 18.
                        flareBomb.setFlameJetDamage((float) (10.0 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                        // The bomb only enters the world here, so all of its setup above must come
                        // first.
                        level.m_7967_(flareBomb);
                    }
                }));
        // Second shot uses the same firing callback as the first but has no StackCondition and no
        // stack-spending event, so following flare_shoot with key 2 costs nothing more.
        ComboNode flare_shoot2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA)
                .setCanBeInterrupt(true)
                .setPlaySpeed(0.75f)
                .addTimeEvent(new TimeStampedEvent(0.3f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        Vec3 viewVec = living.m_20252_(1.0F);
                        ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                        flareBomb.m_20343_(living.m_20185_(), living.m_20186_() + 1.5, living.m_20189_() + 0.5);
                        flareBomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_, 0.9F, 1.0F);
                        flareBomb.setFlameJetDamage((float) (10.0 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                        level.m_7967_(flareBomb);
                    }
                }));

        // Final shot uses the third solar animation and fires earlier, at the 0.2 stamp, with
        // otherwise identical bomb setup.
        ComboNode flare_shoot3 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3_POLVORA)
                .setCanBeInterrupt(true)
                .setPlaySpeed(0.75f)
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        Vec3 viewVec = living.m_20252_(1.0F);
                        ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                        flareBomb.m_20343_(living.m_20185_(), living.m_20186_() + 1.5, living.m_20189_() + 0.5);
                        flareBomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_, 0.9F, 1.0F);
                        flareBomb.setFlameJetDamage((float) (10.0 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                        level.m_7967_(flareBomb);
                    }
                }));

        // Lava volley, linked only from the root on key 3: it needs one stack and a finished
        // cooldown, sets a cooldown of 200 once used, and spends its stack at 0.1 like the first
        // flare shot.
        ComboNode lava_bomb_shoot = ComboNode.createNode(WOTRAnimations.SHOOT_DUAL_HEAVY)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(200)
                .setPlaySpeed(1f)
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    // Spends the single stack this node's StackCondition asked for.
                    if(entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.35f, entityPatch -> {
                    // At the 0.35 stamp the volley leaves, and the screen shakes once after every
                    // bomb is added.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();


                        int bombCount = 3; // number of mini lava bombs
                        float spreadYaw = 30.0f;   // horizontal spread in degrees
                        float spreadPitch = 0.0f; // vertical spread in degrees

                        // A new Random for each volley gives each bomb its own yaw jitter.
                        Random random = new Random();

                        // Each pass turns a jittered yaw into a direction: (nextFloat - 0.5) × 2 ×
                        // 30 lies in [-30, 30), so with the player at yaw 90 a draw of 0.75 aims
                        // at 90 + 15 = 105 degrees.
                        for (int i = 0; i < bombCount; i++) {
                            // add small random offsets to player's yaw/pitch
                            double yaw = Math.toRadians(living.m_146908_() + (random.nextFloat() - 0.5f) * 2 * spreadYaw);
                            // With spreadPitch at 0 this term vanishes, so every bomb keeps the
                            // player's pitch.
                            double pitch = Math.toRadians(living.m_146909_() + (random.nextFloat() - 0.5f) * 2 * spreadPitch);

                            // direction vector from yaw and pitch
                            double x = -Math.sin(yaw) * Math.cos(pitch);
                            // Minecraft facing convention: yaw 0 and pitch 0 give (0, 0, 1), and a
                            // positive pitch, looking down, makes y negative.
                            double y = -Math.sin(pitch);
                            double z = Math.cos(yaw) * Math.cos(pitch);

                            Vec3 direction = new Vec3(x, y, z);

                            // spawn mini lava bomb
                            Lava_Bomb_Entity lavaBomb = new Lava_Bomb_Entity(ModEntities.LAVA_BOMB.get(), level, living);

                            // spawn just below eye level
                            lavaBomb.m_20343_(
                                    living.m_20185_(),
                                    living.m_20186_() + living.m_20192_() - 0.1, // small offset below eye level
                                    living.m_20189_()
                            );

                            // shoot with small velocity spread
                            lavaBomb.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 0.9F, 1.0F);

                            // Each bomb is added inside the loop, so three separate entities enter
                            // the world per volley.
                            level.m_7967_(lavaBomb);

                        }
                        // Centred on the player's position and placed after the loop, so it plays
                        // once per volley rather than once per bomb.
                        ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 3, 0.05f, 15, 15);
                    }
                }));

        // Rumbling, linked only from the root on key 4: it needs at least three stacks and a
        // finished cooldown, sets a cooldown of 500, and scales damage by 1.25, so a 10-damage hit
        // becomes 12.5; its command events at 0.7, 1.0 and 1.3 add slams, particles and growls
        // around the 1.2 eruption.
        ComboNode m_rumbling = ComboNode.createNode(WOTRAnimations.MONSTROSITY_RUMBLING)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.25f))
                .setCooldown(500)
                .setPlaySpeed(1f)
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    // Spends all three stacks the StackCondition required, at the 0.1 stamp.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(1.2f, entityPatch -> {
                    // At the 1.2 stamp rings of flare bombs erupt around the player; attack damage
                    // and both spell powers are read at this moment.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        float baseDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());

                        // Rings are laid out around the eye position, and each spot is then moved
                        // vertically to ground level.
                        Vec3 spawnPos = living.m_146892_();

                        // spellRadius sizes the AoE as well as the blastwave and shockwave
                        // particles.
                        float spellRadius = 9.0f;
                        int rings = 2;
                        int baseCount = 3;

                        // Ring k holds 3 + k² spots at distance 3(k+1): ring 0 has 3 spots 3
                        // blocks out and ring 1 has 4 spots 6 blocks out, seven spots in all.
                        for (int k = 0; k < rings; k++) {
                            int count = baseCount + k * k;

                            for (int i = 0; i < count; i++) {
                                // The offset is rotated by the player's yaw in radians plus
                                // i/count of roughly a full turn (6.281), so for count 4
                                // neighbouring spots are about 1.57 radians apart.
                                Vec3 offset = new Vec3(0, 0, 3 * (k + 1))
                                        .m_82524_((living.m_146908_() * ((float) Math.PI / 180F))
                                                + 6.281F / count * (float) i);

                                // This is the spot before Utils.moveToRelativeGroundLevel shifts
                                // it vertically.
                                Vec3 spawnVec = spawnPos.m_82549_(offset);

                                // Adjust vertical position
                                spawnVec = Utils.moveToRelativeGroundLevel(level, spawnVec, 30);

                                // A spot is used only when the block beneath the snapped position
                                // is not air; spots over air spawn nothing, not even the AoE,
                                // shake or particles below.
                                if (!level.m_8055_(BlockPos.m_274446_(spawnVec).m_7495_()).m_60795_()) {
                                    ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                                    // Placed one block below the snapped spot rather than
                                    // launched.
                                    flareBomb.m_146884_(spawnVec.m_82520_(0, -1.0, 0));
                                    // Ring bombs use a base of 18 instead of 10; with multiplier
                                    // 1.0, fire power 1.2 and spell power 1.5 that gives 32.4.
                                    flareBomb.setFlameJetDamage((float) (18.0 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                                    level.m_7967_(flareBomb);

                                    //spawn aoe
                                    EarthquakeAoe aoeEntity = new EarthquakeAoe(level);
                                    // The AoE, shake and particles are centred on the player, not
                                    // on the ring spot, and they sit inside the per-spot branch,
                                    // so each grounded spot adds another set.
                                    aoeEntity.m_20219_(living.m_20182_());
                                    aoeEntity.m_5602_(living);
                                    aoeEntity.setCircular();
                                    aoeEntity.setRadius(spellRadius);
                                    aoeEntity.setDuration(20); // 1 second of circular wave
                                    // The input to getModifiedBaseDamage is 1.75 × attack damage ×
                                    // both spell powers; with attack 6, fire power 1.2 and spell
                                    // power 1.5 it is 1.75 × 6 × 1.2 × 1.5 = 18.9.
                                    aoeEntity.setDamage(entityPatch.getModifiedBaseDamage(1.75f * baseDamage * fireSpellPower * spellPower));
                                    level.m_7967_(aoeEntity);
                                    ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 2, 0.05f, 20, 20);
                                    // Blastwave particles take the evocation school's targeting
                                    // colour and the AoE radius, and appear 0.165 above the
                                    // player's feet.
                                    MagicManager.spawnParticles(level, new BlastwaveParticleOptions(SchoolRegistry.EVOCATION.get().getTargetingColor(), spellRadius), living.m_20185_(), living.m_20186_()  + 0.165f, living.m_20189_(), 1, 0, 0, 0, 0, true);
                                    // The shockwave packet goes to every player tracking the
                                    // caster and to the caster, at the same point and radius.
                                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(living, new ShockwaveParticlesPacket(new Vec3(living.m_20185_(), living.m_20186_() + 0.165f, living.m_20189_()), spellRadius, ParticleTypes.f_123778_));
                                }
                            }
                            }

                    }
                    }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.3F, "particle cataclysm:flare_explode ~ ~1.5 ~ 0.01 0.01 0.01 0.05 1 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.3F, "invincible groundSlam @s 2 false false true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.7F, "invincible groundSlam @s 1.5 true false true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.7F, "particle minecraft:flame ~ ~ ~ 0.01 0.01 0.01 0.08 50 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.0F, "playsound cataclysm:monstrositygrowl neutral @s ~ ~ ~ 1 1 1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.7F, "playsound cataclysm:monstrositygrowl neutral @s ~ ~ ~ 1 1 1", false))
                ;

        //Flowing nodes
        //Key 1
        a.key1(aa);
        // Key 1 links each melee node to the next in order, so repeated key-1 presses walk from aa
        // to aaaaaaaaaaa.
        aa.key1(aaa);
        aaa.key1(aaaa);
        aaaa.key1(aaaaa);
        aaaaa.key1(aaaaaa);
        aaaaaa.key1(aaaaaaa);
        aaaaaaa.key1(aaaaaaaa);
        aaaaaaaa.key1(aaaaaaaaa);
        aaaaaaaaa.key1(aaaaaaaaaa);
        // aaaaaaaaaaa gets no key-1 follow-up, so the melee chain ends there.
        aaaaaaaaaa.key1(aaaaaaaaaaa);

        //Key 2: Flare Shoot
        aaaaaaaaaaa.key2(flare_shoot);
        // Key 2 carries the flare chain on; flare_shoot3 gets no key-2 link, so three shots is the
        // longest run.
        flare_shoot.key2(flare_shoot2);
        flare_shoot2.key2(flare_shoot3);

        //Key 3: Lava Shoot
        root.key3(lava_bomb_shoot);

        //Key 4: M_Rumbling
        root.key4(m_rumbling);


        //Flow combo to Root combo to build skill
        root.key1(a);

        //Building the skill
        INFERNAL_VOLCANO = modRegistry.build("infernal_volcano", InfernalVolcano::new, InfernalVolcano.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Everything in the class is static, and the private constructor keeps other classes from
     * instantiating it.
     */
    private SkillinfernalVolcanoCombo(){}
}
