/* Stand-in for Iron's Spells' PacketDistributor (outside code that can't be had here): there is no network, so each packet sent is recorded in the entity's level. */
package io.redspace.ironsspellbooks.setup;

import net.minecraft.world.entity.Entity;

public class PacketDistributor {
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, Object packet) {
        entity.level().record("packet to " + entity.getClass().getSimpleName() + " and those tracking it: " + packet);
    }
}
