/*
 * Tests the mod end to end through ExampleGame, each test in its own temporary game folder: the
 * popup and GeckoLib overlay after a melee hit with and without GeckoLib loaded, the client config
 * file written with defaults and read back after editing, and the hurt overlay under each
 * condition.
 */
package org.telvatia.blessfulled;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import example.ExampleGame;
import org.telvatia.blessfulled.util.*;

class BlessfulledTest {
    @TempDir
    Path gameDir;

    List<String> meleeHit(String... mods) throws Exception {
        ExampleGame game = new ExampleGame(gameDir, mods);
        game.hit("melee", 4);
        return game.frame();
    }

    @Test
    void loadsOnTheClientWithTheGeckoLibOverlayOnlyWhenGeckoLibIsLoaded() throws Exception {
        List<String> seen = meleeHit("blessfulled", "geckolib");
        assertEquals("popup type 0, damage 4.0", seen.get(0));
        assertTrue(seen.get(seen.size() - 1).startsWith("GeckoLib renderer overlay"));
        // A new game in the same folder, this time without geckolib.
        assertTrue(meleeHit("blessfulled").contains("GeckoLib renderer: no overlay"));
    }

    @Test
    void readsTheConfigFileWrittenWithItsDefaults() throws Exception {
        new ExampleGame(gameDir, "blessfulled");
        Path file = gameDir.resolve("config/blessfulled-client.toml");
        // The first load writes the file; one default line stands for the rest.
        assertTrue(Files.readString(file).contains("\"Damage Decimal Format\" = \"0.00\""));
        Files.writeString(file, """
                ["Damage Popup Configuration"]
                "Show Expressions" = false
                "Size Multiplier" = 2
                "Critical Hit Popup Colors" = [1, 2, 3]
                ["Hurt Overlay Configuration"]
                "Hurt Overlay Condition" = "DISABLED"
                """);
        new ExampleGame(gameDir, "blessfulled");
        assertFalse(BSClientConfig.showExpression);
        assertEquals(2.0, BSClientConfig.popupSizeMultiplier);
        // The three listed numbers come back as a colour with 255 in front.
        assertEquals(BSColor.of(255, 1, 2, 3), BSClientConfig.criticalColor);
        assertEquals(HurtTypes.DISABLED, BSClientConfig.hurtConfiguration);
        Files.writeString(file, "[\"Damage Popup Configuration\"]\n\"Heal Popup Colors\" = [0, 255]");
        // A two-number heal colour list makes loading throw.
        assertThrows(IllegalStateException.class, () -> new ExampleGame(gameDir, "blessfulled"));
    }

    @Test
    void aHurtTargetIsDrawnAgainInFadingWhiteWhenTheConditionAllows() throws Exception {
        ExampleGame game = new ExampleGame(gameDir, "blessfulled", "geckolib");
        List<String> none = List.of("vanilla renderer: no overlay", "GeckoLib renderer: no overlay");
        game.hit("melee", 4);
        // Set by hand after the hit; the expected 0.5 alpha in both lines is 5 / 10.
        game.target.f_20916_ = 5;
        assertEquals(List.of("vanilla renderer overlay: entity_translucent(minecraft:textures/entity/zombie/zombie.png) rgba 1.0 1.0 1.0 0.5 overlay 655370",
                "GeckoLib renderer overlay: entity_translucent(geckolib:textures/entity/bat.png) rgba 1.0 1.0 1.0 0.5 overlay 655370"), overlays(game));
        // These config fields are static and set directly, so later hits are judged under them.
        BSClientConfig.hurtConfiguration = HurtTypes.ONLY_BY_PLAYER;
        assertNotEquals(none, overlays(game));
        // Under ONLY_BY_PLAYER an indirect magic hit, whose direct entity is not the player, shows
        // no overlay.
        game.hit("magic", 2);
        assertEquals(none, overlays(game));
        BSClientConfig.hurtConfiguration = HurtTypes.DISABLED;
        game.hit("melee", 2);
        assertEquals(none, overlays(game));
    }

    /**
     * frame always ends with the two renderer lines, so these are they.
     */
    static List<String> overlays(ExampleGame game) {
        List<String> seen = game.frame();
        return seen.subList(seen.size() - 2, seen.size());
    }
}
