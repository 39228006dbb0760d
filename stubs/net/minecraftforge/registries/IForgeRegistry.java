/* Stand-in for Forge's IForgeRegistry (host code that can't be had here): names mapped to registered values, in registration order. */
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation name, V value);

    V getValue(ResourceLocation name);

    Set<ResourceLocation> getKeys();

    /**
     * The static create factory belongs to this stub only, which keeps entries in an
     * insertion-ordered map; Forge builds its registries itself.
     */
    static <V> IForgeRegistry<V> create(String name) {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            public void register(ResourceLocation key, V value) {
                if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
            }

            public V getValue(ResourceLocation key) {
                return entries.get(key);
            }

            public Set<ResourceLocation> getKeys() {
                return entries.keySet();
            }
        };
    }
}
