/* Stand-in for Traveloptics' entity registry (outside code that can't be had here): the entity types the code names. */
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.misc.EndEruptionEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_strike.CatalyticStrikeEntity;
import com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.nightwarden_clone.nightwarden_explode_clone.NightwardenExplodeCloneEntity;
import com.gametechbc.traveloptics.entity.projectiles.EnsnareEntity;
import com.gametechbc.traveloptics.entity.projectiles.gyro_slash.GyroSlashProjectile;
import com.gametechbc.traveloptics.entity.projectiles.void_slash.VoidSlashProjectile;
import com.gametechbc.traveloptics.entity.visual.attack_indicator.AttackIndicatorRadiusEntity;
import com.gametechbc.traveloptics.entity.visual.flying_block_visual.TOFlyingBlockVisualEntity;

import net.minecraft.world.entity.EntityType;

/**
 * In this stub each supplier builds a new EntityType holding only its id on every get() call,
 * unlike a registered entry, which gives back the same registered type each time.
 */
public class TravelopticsEntities {
    public static final Supplier<EntityType<AttackIndicatorRadiusEntity>> ATTACK_INDICATOR_RADIUS = () -> new EntityType<>("traveloptics:attack_indicator_radius");
    public static final Supplier<EntityType<CatalyticStrikeEntity>> CATALYTIC_STRIKE = () -> new EntityType<>("traveloptics:catalytic_strike");
    public static final Supplier<EntityType<EndEruptionEntity>> END_ERUPTION = () -> new EntityType<>("traveloptics:end_eruption");
    public static final Supplier<EntityType<EnsnareEntity>> ENSNARE = () -> new EntityType<>("traveloptics:ensnare");
    public static final Supplier<EntityType<TOFlyingBlockVisualEntity>> FLYING_BLOCK = () -> new EntityType<>("traveloptics:flying_block");
    public static final Supplier<EntityType<GyroSlashProjectile>> GYRO_SLASH_PROJECTILE = () -> new EntityType<>("traveloptics:gyro_slash_projectile");
    public static final Supplier<EntityType<NightwardenExplodeCloneEntity>> NIGHTWARDEN_EXPLODE_CLONE = () -> new EntityType<>("traveloptics:nightwarden_explode_clone");
    public static final Supplier<EntityType<VoidSlashProjectile>> VOID_SLASH_PROJECTILE = () -> new EntityType<>("traveloptics:void_slash_projectile");
}
