/* Stand-in for Forge's FMLJavaModLoadingContext (host code that can't be had here): hands the mod being built its own event bus. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private IEventBus modEventBus = IEventBus.create();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Used by the stand-in loader: each load starts the mod on a fresh bus. */
    public void setModEventBus(IEventBus bus) {
        this.modEventBus = bus;
    }
}
