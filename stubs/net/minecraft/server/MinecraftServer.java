/*
 * Stand-in for Minecraft's MinecraftServer (host code that can't be had here): holds its levels;
 * each tick posts ServerTickEvent START on the Forge bus, ticks the levels, then posts END.
 * Commands are not parsed here: each one run is recorded in the level of its source.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    /** Starts the server with three levels, as the overworld, nether and end, and makes it the current server. */
    public MinecraftServer() {
        for (int i = 0; i < 3; i++) levels.add(new ServerLevel(this));
        ServerLifecycleHooks.setCurrentServer(this);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }

    public ServerLevel overworld() {
        return levels.get(0);
    }

    public int getTickCount() {
        return tickCount;
    }

    public void runCommand(Entity source, String command) {
        source.level().record("command as " + source.getClass().getSimpleName() + ": " + command);
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        for (ServerLevel level : levels) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
