/*
 * Forge constructs this mod class once at load. The constructor attaches the particle registry to
 * the mod bus, registers the instance on the Forge bus and registers the client config spec. On
 * the client only, it also hooks the GeckoLib integration when that mod is present.
 */
package org.telvatia.blessfulled;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.telvatia.blessfulled.integration.BSGeckoLib;
import org.telvatia.blessfulled.registry.BSParticles;
import org.slf4j.Logger;

@Mod(Blessfulled.MODID)
public class Blessfulled {
    public static final String MODID = "blessfulled";

    public static final Logger LOGGER = LogUtils.getLogger();


    public Blessfulled() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;
        // Needed before DAMAGE_POPUP.get() is called in ClientSetupEvents and
        // DamagePopupParticleData.
        BSParticles.PARTICLE_TYPES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BSClientConfig.SPEC);
        // The nested lambda keeps BSGeckoLib from being loaded unless this runs on the client with
        // geckolib in the mod list.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if (ModList.get().isLoaded("geckolib")) forgeEventBus.register(BSGeckoLib.class);
        });
    }
}
