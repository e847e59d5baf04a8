// Stand-in for FML: loads a @Mod class on a dist with a list of mods.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    static Dist dist;
    static List<String> mods;
    static final List<ModConfig> configs = new ArrayList<>();

    public static void load(Class<?> modClass, Dist dist, Path gameDir, String... mods) throws Exception {
        ModLoader.dist = dist;
        ModLoader.mods = List.of(mods);
        configs.clear();
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        if (dist == Dist.CLIENT) new Minecraft();
        modClass.getConstructor().newInstance();

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root.resolve(modClass.getPackageName().replace('.', '/'))).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's modid is not checked here, while Forge only registers subscribers
            // whose modid matches the mod.
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        String modId = modClass.getAnnotation(Mod.class).value();
        for (ModConfig config : configs) {
            config.spec().load(gameDir.resolve("config/" + modId + "-" + config.type().name().toLowerCase() + ".toml"));
            // An empty ModConfigEvent is posted after each file loads; Forge posts a loading event
            // that carries the config.
            modBus.post(new ModConfigEvent());
        }
        if (dist == Dist.CLIENT) modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().particleEngine));
    }
}
