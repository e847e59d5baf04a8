// Stand-in for Forge: a new bus for each game the loader starts.
package net.minecraftforge.common;

public class MinecraftForge {
    /**
     * Not final, unlike Forge's.
     */
    public static net.minecraftforge.eventbus.api.IEventBus EVENT_BUS;
}
