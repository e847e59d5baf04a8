/*
 * Tests the damage popup particle through ExampleGame: the popupType of each hit kind and of a
 * heal, the options' round trip through a packet buffer and the command parser, how a critical
 * popup is drawn, and how long popups live. Each test gets a fresh game, and particles is the
 * engine's live list, so it reflects every spawn and tick.
 */
package org.telvatia.blessfulled.particle;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.telvatia.blessfulled.BSClientConfig;
import example.ExampleGame;

class DamagePopupTest {
    ExampleGame game;
    List<Particle> particles;

    @BeforeEach
    void start(@TempDir Path gameDir) throws Exception {
        game = new ExampleGame(gameDir, "blessfulled");
        particles = Minecraft.m_91087_().particleEngine.particles;
    }

    @Test
    void aPlayersHitOrAHealGivesThePopupOfItsKind() {
        BSClientConfig.meleeExpressions = List.of();
        for (String hit : List.of("crit", "melee", "critarrow", "arrow", "trident", "magic", "fall")) game.hit(hit, 2);
        game.hit("heal", 3.5f);
        game.player.m_5634_(3);
        // One of the seven hits adds no popup, since the 3.5 heal lands at index 6; the player's
        // own heal adds none, as seven entries remain.
        assertEquals(3.5f, ((DamagePopupParticle) particles.get(6)).damage);
        assertEquals(List.of(1, 0, 4, 6, 4, 5, 2), particles.stream().map(p -> ((DamagePopupParticle) p).popupType).toList());
    }

    @Test
    void theDataSurvivesTheNetworkAndTheCommand() throws Exception {
        DamagePopupParticleData data = new DamagePopupParticleData(7.5f, 1);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        data.m_7711_(buffer);
        assertEquals(data, DamagePopupParticleData.DESERIALIZER.m_6507_(null, buffer));
        // The command form: a space, then damage and popup type, as command passes it.
        assertEquals(data, DamagePopupParticleData.DESERIALIZER.m_5739_(null, new StringReader(" 7.5 1")));
        // The text form prints the damage with two decimals.
        assertEquals("blessfulled:damage_popup 7.50 1", data.m_5942_());
        assertThrows(CommandSyntaxException.class, () -> DamagePopupParticleData.DESERIALIZER.m_5739_(null, new StringReader(" 7.5 x")));
    }

    @Test
    void aCriticalPopupDrawsItsExpressionInWhiteAndItsDamageInTheCriticalColour() {
        game.hit("crit", 6);
        List<String> seen = game.frame();
        // Index 1 is the expression, its text between the first quotes one of
        // critMeleeExpressions; index 2 is the damage 6 as "6.00".
        assertTrue(BSClientConfig.critMeleeExpressions.contains(seen.get(1).split("\"")[1]));
        assertTrue(seen.get(1).endsWith("\" #ffffffff outline #ff515b84"));
        assertTrue(seen.get(2).startsWith("\"6.00\" #ffffc400"));
        BSClientConfig.showExpression = false;
        // Without expressions the damage moves up, so index 2 is the vanilla renderer line.
        assertTrue(game.frame().get(2).startsWith("vanilla"));
    }

    @Test
    void aPopupMovesHalfwayToTheEyesAndLivesItsLifetime() {
        game.hit("crit", 6);
        game.hit("melee", 4);
        DamagePopupParticle crit = (DamagePopupParticle) particles.get(0);
        assertEquals(2, after(1));
        assertEquals((crit.yf + 1.62) / 2, crit.f_107213_, 1e-9);
        // Totals: both live through 20 ticks, the melee popup goes at 21 while crit stays first,
        // and crit lasts through 30 and goes at 31.
        assertEquals(2, after(19));
        assertEquals(1, after(1));
        assertSame(crit, particles.get(0));
        assertEquals(1, after(9));
        assertEquals(0, after(1));
    }

    int after(int ticks) {
        for (int tick = 0; tick < ticks; tick++) Minecraft.m_91087_().particleEngine.tick();
        return particles.size();
    }
}
