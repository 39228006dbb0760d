/* Stand-in for Cataclysm's entity registry (outside code that can't be had here): the entity types the code names. */
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import com.github.L_Ender.cataclysm.entity.projectile.Laser_Beam_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lava_Bomb_Entity;

import net.minecraft.world.entity.EntityType;

public class ModEntities {
    public static final Supplier<EntityType<Laser_Beam_Entity>> LASER_BEAM = () -> new EntityType<>("cataclysm:laser_beam");
    public static final Supplier<EntityType<Lava_Bomb_Entity>> LAVA_BOMB = () -> new EntityType<>("cataclysm:lava_bomb");
}
