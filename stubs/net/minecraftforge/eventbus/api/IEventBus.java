/*
 * Stand-in for Forge's IEventBus (host code that can't be had here). register takes a class (its
 * static @SubscribeEvent methods) or an object (its instance ones); post hands an event to every
 * listener whose parameter type accepts it, in the order they were added.
 */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Listeners run strictly in the order they were added, with no priorities or cancellation, and
 * post returns nothing, unlike Forge, which orders listeners by priority and whose post returns
 * whether the event was cancelled.
 */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    void post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Class<?>> types = new ArrayList<>();
            private final List<Consumer<Event>> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                Class<?> owner = isClass ? (Class<?>) target : target.getClass();
                for (Method method : owner.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
                    Class<?> type = method.getParameterTypes()[0];
                    method.setAccessible(true);
                    types.add(type);
                    listeners.add(event -> {
                        try {
                            method.invoke(isClass ? null : target, event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                types.add(type);
                listeners.add(event -> listener.accept((T) event));
            }

            @Override
            public void post(Event event) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (types.get(i).isInstance(event)) listeners.get(i).accept(event);
                }
            }
        };
    }
}
