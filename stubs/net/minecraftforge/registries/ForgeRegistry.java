// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;

public class ForgeRegistry<V> {
    private final Map<String, V> values = new HashMap<>();

    public void register(String id, V value) { values.put(id, value); }
    public V getValue(String id) { return values.get(id); }
    public String getKey(V value) { return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null); }
}
