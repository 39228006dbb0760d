/*
 * Stand-in for Epic Fight's AnimationManager (outside code that can't be had here): at the
 * animation registry event each builder hands out accessors, builds their animations and keeps
 * them by name.
 */
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    private static final Map<ResourceLocation, AnimationAccessor<?>> REGISTRY = new LinkedHashMap<>();

    public static Map<ResourceLocation, AnimationAccessor<?>> getRegistered() {
        return REGISTRY;
    }

    /**
     * An animation of another mod, which can't be had here: known by name only, with a plain
     * length of two seconds that covers the event times the combos give it. Not registered.
     */
    public static AnimationAccessor<StaticAnimation> external(String name) {
        AnimationAccessor<StaticAnimation> accessor = new AnimationAccessor<>(new ResourceLocation(name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1)));
        accessor.animation = new StaticAnimation(0.15F, 2.0F, accessor, null);
        return accessor;
    }

    public static class AnimationAccessor<A extends StaticAnimation> implements Supplier<A> {
        private final ResourceLocation registryName;
        private A animation;

        public AnimationAccessor(ResourceLocation registryName) {
            this.registryName = registryName;
        }

        public ResourceLocation registryName() {
            return registryName;
        }

        @Override
        public A get() {
            return animation;
        }

        @Override
        public String toString() {
            return registryName.toString();
        }
    }

    public static class AnimationBuilder {
        private final String modid;

        AnimationBuilder(String modid) {
            this.modid = modid;
        }

        public <T extends StaticAnimation> AnimationAccessor<T> nextAccessor(String path, Function<AnimationAccessor<T>, T> factory) {
            AnimationAccessor<T> accessor = new AnimationAccessor<>(new ResourceLocation(modid, path));
            if (REGISTRY.putIfAbsent(accessor.registryName(), accessor) != null) throw new IllegalStateException("Duplicate animation " + accessor);
            accessor.animation = factory.apply(accessor);
            return accessor;
        }
    }

    /** Posted on the mod bus; every builder handed in runs before the event returns. */
    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String modid, Consumer<AnimationBuilder> task) {
            task.accept(new AnimationBuilder(modid));
        }
    }
}
