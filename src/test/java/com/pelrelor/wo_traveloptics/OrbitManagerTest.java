/*
 * Tests LightningSandstormOrbitManager, which, once given a projectile, its owner and orbit
 * settings, moves the projectile around the owner as the server ticks. The first test follows one
 * orbit with a life of 3 ticks until the projectile is discarded and then gone from the level. The
 * second test shows that removing the owner ends the orbit and leaves the projectile where it is.
 */
package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile.LightningSandstormAoeProjectileEntity;
import com.pelrelor.wo_traveloptics.event.manager.LightningSandstormOrbitManager;

import host.Loader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class OrbitManagerTest {
    private final MinecraftServer server = Loader.load();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer owner = new ServerPlayer(level);

    private LightningSandstormAoeProjectileEntity projectile() {
        // The projectile starts at the origin and is added to the level before any orbit is set.
        LightningSandstormAoeProjectileEntity entity = new LightningSandstormAoeProjectileEntity(level, owner, 0, 0, 0, 1);
        level.addFreshEntity(entity);
        return entity;
    }

    private static void assertAt(double x, double y, double z, Vec3 position) {
        assertEquals(x, position.x, 1e-4);
        assertEquals(y, position.y, 1e-4);
        assertEquals(z, position.z, 1e-4);
    }

    @Test
    void orbitCirclesTheOwnerOnEachEndTickAndEndsWithItsLife() {
        owner.setPos(10, 64, 10);
        LightningSandstormAoeProjectileEntity entity = projectile();
        LightningSandstormOrbitManager.add(entity, owner, 2, 0, 90, 3);

        server.tickServer(); // the server holds three levels; only its own level moves the orbit
        // With the owner at (10, 64, 10) and yaw 0, the projectile sits 2 below the owner on x and
        // 0.4 above it.
        assertAt(8, 64.4, 10, entity.position());
        owner.setYRot(90);
        server.tickServer();
        // After the owner turns to yaw 90 the projectile is on the other side, at x 12, so its
        // place follows the owner's yaw.
        assertAt(12, 64.4, 10, entity.position());
        server.tickServer();
        // The third tick reaches the life of 3 given to add.
        assertTrue(entity.m_213877_(), "discarded at the end of its life");
        server.tickServer();
        assertFalse(level.getEntities().contains(entity), "and leaves the level on its next tick");
    }

    @Test
    void orbitIsDroppedWithoutDiscardWhenTheOwnerIsRemoved() {
        LightningSandstormAoeProjectileEntity entity = projectile();
        LightningSandstormOrbitManager.add(entity, owner, 2, 0, 90, 100);
        owner.m_146870_();
        server.tickServer();
        // The projectile stays at its spawn point, and is still alive, on this tick and the next,
        // so the orbit neither moved nor discarded it.
        assertAt(0, 0, 0, entity.position());
        assertTrue(entity.isAlive());
        server.tickServer();
        assertAt(0, 0, 0, entity.position());
    }
}
