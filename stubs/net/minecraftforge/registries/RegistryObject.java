// Stand-in for Forge.
package net.minecraftforge.registries;

public record RegistryObject<T>(ForgeRegistry<?> registry, String id) {
    /**
     * A missing id gives null here; Forge's get throws.
     */
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getValue(id); }
}
