// Stand-in for Forge: registers at once when handed the mod bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

public record DeferredRegister<T>(ForgeRegistry<T> registry, String modId, Map<String, Supplier<? extends T>> entries) {
    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(registry, modId, new LinkedHashMap<>()); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name overwrites the entry here; Forge throws on a duplicate registration.
        entries.put(modId + ":" + name, supplier);
        return new RegistryObject<>(registry, modId + ":" + name);
    }

    public void register(net.minecraftforge.eventbus.api.IEventBus modEventBus) { entries.forEach((id, supplier) -> registry.register(id, supplier.get())); }
}
