/* Stand-in for Traveloptics' entity registry (outside code that can't be had here): the entity types the code names. */
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import com.gametechbc.traveloptics.entity.projectiles.EnsnareEntity;
import com.gametechbc.traveloptics.entity.projectiles.gyro_slash.GyroSlashProjectile;

import net.minecraft.world.entity.EntityType;

public class TravelopticsEntities {
    public static final Supplier<EntityType<EnsnareEntity>> ENSNARE = () -> new EntityType<>("traveloptics:ensnare");
    public static final Supplier<EntityType<GyroSlashProjectile>> GYRO_SLASH_PROJECTILE = () -> new EntityType<>("traveloptics:gyro_slash_projectile");
}
