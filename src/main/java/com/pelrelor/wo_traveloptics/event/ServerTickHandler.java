package com.pelrelor.wo_traveloptics.event;

import com.pelrelor.wo_traveloptics.event.manager.LightningSandstormOrbitManager;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Registered on the Forge event bus, so it runs only after the game is loaded and fires for every
 * server tick.
 */
@Mod.EventBusSubscriber
public class ServerTickHandler {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at both START and END. Returning early on START stops orbits from
        // advancing twice per tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        // Ticks the manager once per loaded level. The manager walks one shared list but moves only
        // the orbits in the level it is given, so each orbit advances once each server tick.
        for (ServerLevel level : server.m_129785_()) {
            LightningSandstormOrbitManager.tick(level);
        }
    }
}
