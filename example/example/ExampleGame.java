/*
 * Drives the mod without a window: the constructor runs the loader on the client side, hit and
 * command put damage, heals or particle commands on one target, and frame ticks the particle
 * engine and draws it and two entity renderers into a recording buffer source, returning its
 * screen list as text. The Minecraft instance, its particle list and its buffers are shared by all
 * methods, so construct first and call frame after each change you want to see.
 */
package example;

import java.nio.file.Path;
import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Quaternionf;
import org.telvatia.blessfulled.Blessfulled;
import org.telvatia.blessfulled.particle.DamagePopupParticle;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// Loads the mod on the client in an integrated world, runs hits and commands, and prints what the player sees.
public class ExampleGame {
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level, 0, 0, 0);
    public final LivingEntity target = new LivingEntity(level, 0, 0, 3);

    public ExampleGame(Path gameDir, String... mods) throws Exception {
        ModLoader.load(Blessfulled.class, Dist.CLIENT, gameDir, mods);
        // m_91087_ returns the Minecraft built most recently, so this needs the loader to have
        // built one, else it throws NullPointerException.
        Minecraft.m_91087_().f_91074_ = player;
    }

    public static void main(String[] args) throws Exception {
        ExampleGame game = new ExampleGame(Path.of(""), Blessfulled.MODID, "geckolib");
        for (int i = 0; i < args.length; i++) {
            System.out.println("> " + args[i]);
            try {
                // "/particle " arguments are whole commands and must be quoted as one; any other
                // argument is a hit kind whose amount ++i takes from the next argument, so melee 4
                // crit 6 makes two hits.
                if (args[i].startsWith("/particle ")) game.command(args[i]);
                else game.hit(args[i], Float.parseFloat(args[++i]));
            } catch (CommandSyntaxException e) {
                // A refused command still falls through to print the frame.
                System.out.println("refused: " + e.getMessage());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                // Reached by an unknown kind, an amount that is no number (NumberFormatException
                // is an IllegalArgumentException), a kind with no amount, or a command with no id;
                // later arguments are not run.
                System.out.println("usage: (melee|crit|arrow|critarrow|trident|magic|fall|heal <amount> | \"/particle <id> <damage> <type>\") ...");
                return;
            }
            game.frame().forEach(System.out::println);
        }
    }

    // What the game does around each kind of hit
    public void hit(String kind, float amount) {
        if (kind.equals("heal")) {
            target.m_5634_(amount);
            return;
        }
        // Only crit posts the event, and before the damage; otherwise its source matches melee's.
        if (kind.equals("crit")) MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(target, true));
        target.m_6469_(switch (kind) {
            case "melee", "crit" -> new DamageSource(DamageTypes.f_268464_, player, player);
            // Arrow criticality rides on the arrow's own flag; the arrow is the direct entity.
            case "arrow", "critarrow" -> new DamageSource("minecraft:arrow", new AbstractArrow(kind.equals("critarrow")), player);
            case "trident" -> new DamageSource(DamageTypes.f_268714_, new AbstractArrow(false), player);
            case "magic" -> new DamageSource(DamageTypes.f_268530_, new Entity(level, 0, 0, 0), player);
            case "fall" -> new DamageSource("minecraft:fall", null, null);
            // An unknown kind throws before m_6469_ runs, touching nothing.
            default -> throw new IllegalArgumentException(kind);
        }, amount);
    }

    // "/particle <id> <arguments>": the type's deserializer reads the arguments; the popup is sent over the target
    public void command(String command) throws CommandSyntaxException {
        // From "/particle blessfulled:damage_popup 7.5 1" the id is blessfulled:damage_popup and
        // the reader gets " 7.5 1", leading space included, cut after the id's first occurrence.
        String id = command.split(" ")[1];
        send(ForgeRegistries.PARTICLE_TYPES.getValue(id), new StringReader(command.substring(command.indexOf(id) + id.length())));
    }

    private <T extends ParticleOptions> void send(ParticleType<T> type, StringReader arguments) throws CommandSyntaxException {
        if (type == null) throw new CommandSyntaxException("Unknown particle");
        level.m_8767_(type.m_123743_().m_5739_(type, arguments), target.m_20185_(), target.m_20188_(), target.m_20189_(), 1, 0, 0, 0, 0);
    }

    // One tick and one frame: the popups that arrived, then what the player sees
    public List<String> frame() {
        Minecraft mc = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        List<Particle> particles = mc.particleEngine.particles;
        // Index 0 holds the popup line; if several popups match, the last in list order wins.
        List<String> seen = new ArrayList<>(List.of("no popup"));
        for (Particle particle : particles) {
            // Only popups whose f_107224_ is still 0 count as arrived this frame.
            if (particle instanceof DamagePopupParticle popup && popup.f_107224_ == 0) seen.set(0, "popup type " + popup.popupType + ", damage " + popup.damage);
        }
        int alive = particles.size();
        mc.particleEngine.tick();
        // E.g. 3 particles before the tick and 1 after adds "2 popup(s) expired".
        if (particles.size() < alive) seen.add(alive - particles.size() + " popup(s) expired");
        buffers.screen.clear();
        mc.particleEngine.render(new Camera(player.m_146892_(), new Quaternionf()), 0);
        seen.addAll(buffers.screen);
        seen.add(overlay(buffers, "vanilla renderer", () -> new LivingEntityRenderer<>(new EntityModel<LivingEntity>(), "minecraft:textures/entity/zombie/zombie.png").m_7392_(target, 0, 0, new PoseStack(), buffers, 15728880)));
        seen.add(overlay(buffers, "GeckoLib renderer", () -> new GeoEntityRenderer<LivingEntity>("geckolib:textures/entity/bat.png").m_7392_(target, 0, 0, new PoseStack(), buffers, 15728880)));
        return seen;
    }

    // What a renderer draws after the entity's own model is an overlay
    private static String overlay(MultiBufferSource.BufferSource buffers, String renderer, Runnable render) {
        buffers.screen.clear();
        render.run();
        buffers.m_109911_();
        // Entry 0 is the entity's own model, so only later entries count, e.g. a cutout model then
        // a translucent redraw reports the redraw; a render that draws nothing makes subList(1, 0)
        // throw IllegalArgumentException.
        List<String> overlays = buffers.screen.subList(1, buffers.screen.size());
        return renderer + (overlays.isEmpty() ? ": no overlay" : " overlay: " + String.join(", ", overlays));
    }
}
