/* Stand-in for Forge's ForgeRegistries (host code that can't be had here): the game registries the project fills. */
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = IForgeRegistry.create("minecraft:mob_effect");

    /** Every registry above, for the loader to post one RegisterEvent each. */
    public static final List<IForgeRegistry<?>> ALL = List.of(MOB_EFFECTS);
}
